/*
 * Shows or hides the survey section of the highlights tab from a FireSurvey value, showing it only
 * when the survey has at least one option. When shown, it feeds the survey adapter the survey, its
 * options and the sum of their current values as maxValue.
 */
package com.miravex.sat28tech.footballalmanac.UI.Round.tabs;

import android.view.View;

import androidx.lifecycle.Observer;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireSurvey;
import com.miravex.sat28tech.footballalmanac.R;

import app.adapters.SurveyOptionAdapter;

import java.util.List;

public class SurveyObserver implements Observer {

    public final RoundHighlightsFragment.HighlightsHolder holder;

    public SurveyObserver(RoundHighlightsFragment.HighlightsHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onChanged(Object s) {
        FireSurvey survey = (FireSurvey) s;
        if (survey != null && (survey.options != null && survey.options.size() > 0)) {
            holder.fragment.requireActivity().findViewById(R.id.textView_surveyLabel).setVisibility(View.VISIBLE);
            holder.fragment.requireActivity().findViewById(R.id.textView_surveyExplain).setVisibility(View.VISIBLE);
            holder.surveyView.setVisibility(View.VISIBLE);
            SurveyOptionAdapter adapter = holder.surveyAdapter;
            // Reset before summing so that a repeated emission does not add to the previous total;
            // for example, options at 10, 5 and 5 give maxValue 20. Each currentValue is cut to an
            // int before it is added.
            adapter.maxValue = 0.0F;
            adapter.survey = survey;
            List<FireSurvey.SurveyOptions> options = survey.options;
            adapter.options = options;
            if (options != null) {
                for (FireSurvey.SurveyOptions option : options) {
                    adapter.maxValue += (float) option.currentValue.intValue();
                }
            }
            adapter.notifyDataSetChanged();
        } else {
            holder.fragment.requireActivity().findViewById(R.id.textView_surveyLabel).setVisibility(View.GONE);
            holder.fragment.requireActivity().findViewById(R.id.textView_surveyExplain).setVisibility(View.GONE);
            holder.surveyView.setVisibility(View.GONE);
        }
    }
}
