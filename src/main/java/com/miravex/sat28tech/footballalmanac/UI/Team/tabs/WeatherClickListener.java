/*
 * Weather button handler: it logs a "Weather" call when a tracker is present, then disables the
 * button.
 */
package com.miravex.sat28tech.footballalmanac.UI.Team.tabs;

import android.view.View;
import android.widget.Button;

import tasks.AnalyticsTracker;

public class WeatherClickListener implements View.OnClickListener
{
    public final AnalyticsTracker tracker;
    public final Button weatherButton;

    public WeatherClickListener(AnalyticsTracker tracker, Button weatherButton) {
        this.tracker = tracker;
        this.weatherButton = weatherButton;
    }

    @Override
    public void onClick(View v) {
        if (tracker != null)
            tracker.logCall("Weather");
        // A disabled button receives no more clicks, so each enable allows one logged press.
        weatherButton.setEnabled(false);
    }
}
