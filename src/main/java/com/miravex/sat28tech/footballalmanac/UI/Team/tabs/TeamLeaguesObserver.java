/*
 * Observes the competitions value, swaps it into the CompetitionAdapter and asks the adapter to
 * redraw.
 */
package com.miravex.sat28tech.footballalmanac.UI.Team.tabs;

import androidx.lifecycle.Observer;

import app.adapters.CompetitionAdapter;

import java.util.List;

public class TeamLeaguesObserver implements Observer<Object> {

    public final CompetitionAdapter owner;

    public TeamLeaguesObserver(final CompetitionAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(final Object competitions) {
        var truecompetitions = (List) competitions;
        // The observed value must be a List. The adapter's field is replaced, not copied into, so
        // the adapter then reads that same list.
        owner.competitions = truecompetitions;
        owner.notifyDataSetChanged();
    }
}
