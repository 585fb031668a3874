/*
 * Observes the coach value and writes "Coach: " followed by the coach's name into the given text
 * view.
 */
package com.miravex.sat28tech.footballalmanac.UI.Team.tabs;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCoach;

public class CoachObserver implements Observer<Object> {

    public final TextView coachText;

    public CoachObserver(final TextView tbox) {
        this.coachText = tbox;
    }

    @Override
    public void onChanged(final Object coach) {

        // The observed value must be a FireCoach with a non-null person, or the cast or name
        // lookup throws.
        var truecoach = (FireCoach) coach;

        coachText.setText("Coach: ".concat(truecoach.person.name));
    }
}
