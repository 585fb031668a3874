/*
 * Shows the top scorer in the highlights block each time the top-scorers LiveData changes, using
 * the first list entry or a dash when the list is empty.
 */
package com.miravex.sat28tech.footballalmanac.UI.Round.tabs;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.miravex.sat28tech.footballalmanac.R;

import app.adapters.ConcatTextHelper;

import app.api.model.TopScorer;

import java.util.List;

public class TopScorerObserver implements Observer {

    public final StandingsObserver holder;

    public TopScorerObserver(StandingsObserver h_) {

        holder = h_;
    }

    @Override
    public void onChanged(Object object) {

        List<TopScorer> topScorers = (List<TopScorer>) object;

        // The view is looked up on every change, so the fragment must still have its view when a
        // value arrives.
        TextView textViewHigh = (holder.host.fragment.requireView()).findViewById(R.id.textView_high_topscorer);

        // Only index 0 is used; the player name forms the prefix and the team name is passed
        // separately, followed by ")".
        if(topScorers.size() >= 1)
            ConcatTextHelper.setConcatenatedText("Top scorer: ".concat(topScorers.get(0).playerName).concat(" ("),
                    topScorers.get(0).teamName,
                    ")",
                    textViewHigh);
        else
            textViewHigh.setText("Top scorer: -");
    }
}
