/*
 * Updates the winners section of the highlights tab from a standing summary. When the summary
 * holds first-place standings, the winners label and list are shown and the list adapter gets a
 * fresh filtered copy; otherwise the section is hidden. The top-teams label and list are hidden in
 * every case, including a null summary.
 */
package com.miravex.sat28tech.footballalmanac.UI.Round.tabs;

import android.view.View;

import androidx.lifecycle.Observer;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireStanding;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireStandingSummary;
import com.miravex.sat28tech.footballalmanac.R;

import app.adapters.FirstInStandingAdapter;

import java.util.ArrayList;
import java.util.List;

public class StandingSummaryObserver implements Observer {

    public final RoundHighlightsFragment.HighlightsHolder holder;

    public StandingSummaryObserver(RoundHighlightsFragment.HighlightsHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onChanged(Object o) {
        FireStandingSummary standings = (FireStandingSummary) o;
        if (standings != null) {
            // A null or empty firstInStandings list hides the winners section, just as a null
            // summary does.
            if (standings.firstInStandings != null && standings.firstInStandings.size() > 0) {
                holder.fragment.requireActivity().findViewById(R.id.textView_winnersLabel).setVisibility(View.VISIBLE);
                holder.winnersView.setVisibility(View.VISIBLE);
                FirstInStandingAdapter adapter = holder.firstInAdapter;
                List<FireStanding> firstInStandings = standings.firstInStandings;
                if (firstInStandings != null) {
                    // A new list replaces the adapter's previous one on every change, so entries
                    // from earlier emissions never remain.
                    adapter.standings = new ArrayList<>();
                    for (FireStanding standing : firstInStandings) {
                        // entries of the 2017 season are left out
                        if (standing.seasonYear != 2017) {
                            adapter.standings.add(standing);
                        }
                    }
                }
                // The adapter is notified even when filtering leaves no entries, in which case the
                // winners section stays visible but empty.
                adapter.notifyDataSetChanged();
            } else {
                holder.fragment.requireActivity().findViewById(R.id.textView_winnersLabel).setVisibility(View.GONE);
                holder.winnersView.setVisibility(View.GONE);
            }
            holder.fragment.requireActivity().findViewById(R.id.textView_topteamsLabel).setVisibility(View.GONE);
            holder.topTeamsView.setVisibility(View.GONE);
        } else {
            holder.fragment.requireActivity().findViewById(R.id.textView_winnersLabel).setVisibility(View.GONE);
            holder.winnersView.setVisibility(View.GONE);
            holder.fragment.requireActivity().findViewById(R.id.textView_topteamsLabel).setVisibility(View.GONE);
            holder.topTeamsView.setVisibility(View.GONE);
        }
    }
}
