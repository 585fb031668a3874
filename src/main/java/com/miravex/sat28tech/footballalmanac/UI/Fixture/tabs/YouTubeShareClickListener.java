/*
 * On tap, builds a query from the first fixture's league, home and away names and matchDate's
 * year, passes it to MainActivity.showRewardedAdThenSearch, and logs a "YouTube" screen view when
 * appInstance is set.
 */
package com.miravex.sat28tech.footballalmanac.UI.Fixture.tabs;

import android.view.View;

import com.miravex.sat28tech.footballalmanac.MainActivity;

import app.manager.fixture.FixtureViewModel;

import java.util.Calendar;
import java.util.Date;

public class YouTubeShareClickListener implements View.OnClickListener {

    public final FixtureSummaryFragment.SummaryClickHost summaryFragment;
    public final FixtureViewModel.FixtureSnapshot match;
    public final Date matchDate;

    public YouTubeShareClickListener(
        FixtureSummaryFragment.SummaryClickHost s,
        Date matchDate,
        FixtureViewModel.FixtureSnapshot d
    ) {
        this.summaryFragment = s;
        this.matchDate = matchDate;
        this.match = d;
    }

    @Override
    public void onClick(View v) {
        // The year comes from a Calendar in the device's default time zone.
        Calendar cal = Calendar.getInstance();
        cal.setTime(this.matchDate);
        int year = cal.get(Calendar.YEAR);

        // Parts are joined with "+" as they are, so names keep their own spaces; league "Cup" with
        // teams "Reds" and "Blues" gives "Cup+Reds+Blues+" followed by the year.
        String query = (
            this.match.fixtures.get(0).leagueName + "+"
            + this.match.fixtures.get(0).homeName + "+"
            + this.match.fixtures.get(0).awayName + "+"
            + String.valueOf(year)
        );
        ((MainActivity)
            this.summaryFragment.fragment.requireActivity()
        ).showRewardedAdThenSearch(query);

        if (MainActivity.instance.appInstance != null) {
            MainActivity.instance.appInstance.logScreenView("YouTube");
        }
    }
}
