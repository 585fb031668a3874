/*
 * Shows the leading assist provider in the highlights block each time the top-assist LiveData
 * changes, using the first list entry or a dash when the list is empty.
 */
package com.miravex.sat28tech.footballalmanac.UI.Round.tabs;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.miravex.sat28tech.footballalmanac.R;

import app.adapters.ConcatTextHelper;

import app.api.model.TopScorer;

import java.util.List;

public class TopAssistObserver implements Observer {

    public final StandingsObserver holder;

    public TopAssistObserver(StandingsObserver h_) {

        holder = h_;
    }

    @Override
    public void onChanged(Object object) {

        List<TopScorer> topAssists = (List<TopScorer>) object;

        // The view is looked up on every change, so the fragment's view must exist when a value
        // arrives.
        TextView textViewHighAssist = (holder.host.fragment.requireView()).findViewById(R.id.textView_high_topassister);

        // Only the first entry counts; the player name goes into the leading text, and the team
        // name and closing bracket go to ConcatTextHelper as separate parts.
        if(topAssists.size() >= 1)
            ConcatTextHelper.setConcatenatedText("Top assist man: ".concat(topAssists.get(0).playerName).concat(" ("),
                    topAssists.get(0).teamName,
                    ")",
                    textViewHighAssist);
        else
            textViewHighAssist.setText("Top assist man: -");
    }
}
