/*
 * Fills two kinds of statistics panels from GoalSummary and GoalMinutes data by looking up each
 * child view by id and writing display text into it. The totals panel shows absolute and average
 * goal counts, split into home, away and total, for the side chosen by a flag. The two timeline
 * methods write eight fifteen-minute percentage buckets into the same set of panel views. One
 * takes a GoalMinutes and a title from the caller; the other takes the minutes inside the chosen
 * side of a GoalSummary. The text "null" is swapped for a zero value before display, and
 * percentages go through TextReplacer.
 */
package app.panels;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.miravex.sat28tech.footballalmanac.FIREBASE.TeamStats.GoalMinutes;
import com.miravex.sat28tech.footballalmanac.FIREBASE.TeamStats.GoalSummary;
import com.miravex.sat28tech.footballalmanac.R;

/**
 * Holds no state, so one instance can bind any number of panels in any order.
 */
public class StatsPanelBinder {

    /**
     * Expects a panel inflated from the layout with the panelTypeA ids. Views are looked up on
     * every call, so the same binder works for different panel instances.
     */
    public void bindTotalsPanel(View panel, GoalSummary summary, boolean isFor) {
        TextView title = panel.findViewById(R.id.textView_panelTypeA_title);
        ImageView icon = panel.findViewById(R.id.imageView_panelTypeA_icon);
        TextView split1Label = panel.findViewById(R.id.textView_panelTypeA_split1Label);
        TextView s1_s1_label = panel.findViewById(R.id.textView_panelTypeA_split1Sub1Label);
        TextView s1_s1_value = panel.findViewById(R.id.textView_panelTypeA_split1Sub1Value);
        TextView s1_s2_label = panel.findViewById(R.id.textView_panelTypeA_split1Sub2Label);
        TextView s1_s2_value = panel.findViewById(R.id.textView_panelTypeA_split1Sub2Value);
        TextView s1_t_label = panel.findViewById(R.id.textView_panelTypeA_split1TotalLabel);
        TextView s1_t_value = panel.findViewById(R.id.textView_panelTypeA_split1TotalValue);

        TextView split2Label = panel.findViewById(R.id.textView_panelTypeA_split2Label);
        TextView s2_s1_label = panel.findViewById(R.id.textView_panelTypeA_split2Sub1Label);
        TextView s2_s1_value = panel.findViewById(R.id.textView_panelTypeA_split2Sub1Value);
        TextView s2_s2_label = panel.findViewById(R.id.textView_panelTypeA_split2Sub2Label);
        TextView s2_s2_value = panel.findViewById(R.id.textView_panelTypeA_split2Sub2Value);
        TextView s2_t_label = panel.findViewById(R.id.textView_panelTypeA_split2TotalLabel);
        TextView s2_t_value = panel.findViewById(R.id.textView_panelTypeA_split2TotalValue);


        // Section and column labels are fixed and are written on each call whatever isFor is. Only
        // the title and the values depend on the flag.
        split1Label.setText("ABSOLUTE");
        split2Label.setText("AVERAGE");
        s1_s1_label.setText("HOME");
        s1_s2_label.setText("AWAY");
        s2_s1_label.setText("HOME");
        s2_s2_label.setText("AWAY");

        if (isFor) {
            title.setText("Goals FOR");
            // Each replace swaps every occurrence of the substring "null", so a stored "null"
            // count shows as "0", while a value such as "12" passes through unchanged.
            s1_s1_value.setText(String.valueOf(summary.for_.total.home.replace("null", "0")));
            s1_s2_value.setText(String.valueOf(summary.for_.total.away.replace("null", "0")));
            s1_t_value.setText(String.valueOf(summary.for_.total.total.replace("null", "0")));
            // Averages use "0.0" as their fill-in so a missing average still reads as a decimal.
            // For example, "null" becomes "0.0" while "1.45" stays as it is.
            s2_s1_value.setText(String.valueOf(summary.for_.average.home.replace("null", "0.0")));
            s2_s2_value.setText(String.valueOf(summary.for_.average.away.replace("null", "0.0")));
            s2_t_value.setText(String.valueOf(summary.for_.average.total.replace("null", "0.0")));
        } else {
            title.setText("Goals AGAINST");
            // Mirrors the FOR branch field for field, reading from summary.against instead of
            // summary.for_.
            s1_s1_value.setText(String.valueOf(summary.against.total.home.replace("null", "0")));
            s1_s2_value.setText(String.valueOf(summary.against.total.away.replace("null", "0")));
            s1_t_value.setText(String.valueOf(summary.against.total.total.replace("null", "0")));
            s2_s1_value.setText(String.valueOf(summary.against.average.home.replace("null", "0.0")));
            s2_s2_value.setText(String.valueOf(summary.against.average.away.replace("null", "0.0")));
            s2_t_value.setText(String.valueOf(summary.against.average.total.replace("null", "0.0")));
        }
    }

    /**
     * Fills a panelTypeB layout with the percentage of goals in each fifteen-minute bucket, under
     * whatever title the caller passes.
     */
    public void bindTimelinePanel(View panel, GoalMinutes minutes, String titleText) {

        TextView title = panel.findViewById(R.id.textView_panelTypeB_title);

        TextView fh_0 = panel.findViewById(R.id.textView_panelTypeB_firstHalf_0);
        TextView fh_15 = panel.findViewById(R.id.textView_panelTypeB_firstHalf_15);
        TextView fh_30 = panel.findViewById(R.id.textView_panelTypeB_firstHalf_30);

        TextView sh_45 = panel.findViewById(R.id.textView_panelTypeB_secondHalf_45);
        TextView sh_60 = panel.findViewById(R.id.textView_panelTypeB_secondHalf_60);
        TextView sh_75 = panel.findViewById(R.id.textView_panelTypeB_secondHalf_75);

        TextView et_90 = panel.findViewById(R.id.textView_panelTypeB_extraTime_90);
        TextView et_105 = panel.findViewById(R.id.textView_panelTypeB_extraTime_105);

        // The title is set before the null check, so it still appears when minutes is null, and
        // the eight slots then keep their previous text.
        title.setText(titleText);

        if (minutes != null) {
            // Each bucket is checked separately. A null bucket leaves its slot untouched, while a
            // bucket whose percentage is null or "null" shows "0.0%" through TextReplacer.
            if (minutes.s0_15 != null)
                TextReplacer.setReplacedText(minutes.s0_15.percentage, "null", "0.0%", fh_0);
            if (minutes.s16_30 != null)
                TextReplacer.setReplacedText(minutes.s16_30.percentage, "null", "0.0%", fh_15);
            if (minutes.s31_45 != null)
                TextReplacer.setReplacedText(minutes.s31_45.percentage, "null", "0.0%", fh_30);

            // After the first half, slots are named by the minute before their bucket starts:
            // s46_60 goes to the 45 slot, s61_75 to 60 and s76_90 to 75.
            if (minutes.s46_60 != null)
                TextReplacer.setReplacedText(minutes.s46_60.percentage, "null", "0.0%", sh_45);
            if (minutes.s61_75 != null)
                TextReplacer.setReplacedText(minutes.s61_75.percentage, "null", "0.0%", sh_60);
            if (minutes.s76_90 != null)
                TextReplacer.setReplacedText(minutes.s76_90.percentage, "null", "0.0%", sh_75);

            // The extra-time buckets s91_105 and s106_120 feed the 90 and 105 slots.
            if (minutes.s91_105 != null)
                TextReplacer.setReplacedText(minutes.s91_105.percentage, "null", "0.0%", et_90);
            if (minutes.s106_120 != null)
                TextReplacer.setReplacedText(minutes.s106_120.percentage, "null", "0.0%", et_105);
        }
    }

    /**
     * Uses the same eight-slot layout as bindTimelinePanel, but the title is fixed by isFor and
     * the minutes come from the chosen side of summary. A null summary leaves the whole panel
     * untouched, title included.
     */
    public void bindGoalMinutesPanel(View panel, GoalSummary summary, boolean isFor) {

        TextView title = panel.findViewById(R.id.textView_panelTypeB_title);

        TextView fh_0 = panel.findViewById(R.id.textView_panelTypeB_firstHalf_0);
        TextView fh_15 = panel.findViewById(R.id.textView_panelTypeB_firstHalf_15);
        TextView fh_30 = panel.findViewById(R.id.textView_panelTypeB_firstHalf_30);

        TextView sh_45 = panel.findViewById(R.id.textView_panelTypeB_secondHalf_45);
        TextView sh_60 = panel.findViewById(R.id.textView_panelTypeB_secondHalf_60);
        TextView sh_75 = panel.findViewById(R.id.textView_panelTypeB_secondHalf_75);

        TextView et_90 = panel.findViewById(R.id.textView_panelTypeB_extraTime_90);
        TextView et_105 = panel.findViewById(R.id.textView_panelTypeB_extraTime_105);

        if (summary != null) {
            if (isFor) {
                title.setText("Goals FOR");

                    // A missing side or missing minutes keeps the title set above but writes no
                    // percentages.
                    if (summary.for_ != null && summary.for_.minutes != null) {
                        // m and summary.for_.minutes are the same object, so the lookups below
                        // read identical data.
                        GoalMinutes m = summary.for_.minutes;
                        if (m.s0_15 != null)
                            TextReplacer.setReplacedText(m.s0_15.percentage, "null", "0.0%", fh_0);
                        if (summary.for_.minutes.s16_30 != null)
                            TextReplacer.setReplacedText(summary.for_.minutes.s16_30.percentage, "null", "0.0%", fh_15);
                        if (summary.for_.minutes.s31_45 != null)
                            TextReplacer.setReplacedText(summary.for_.minutes.s31_45.percentage, "null", "0.0%", fh_30);

                        if (summary.for_.minutes.s46_60 != null)
                            TextReplacer.setReplacedText(summary.for_.minutes.s46_60.percentage, "null", "0.0%", sh_45);
                        if (summary.for_.minutes.s61_75 != null)
                            TextReplacer.setReplacedText(summary.for_.minutes.s61_75.percentage, "null", "0.0%", sh_60);
                        if (summary.for_.minutes.s76_90 != null)
                            TextReplacer.setReplacedText(summary.for_.minutes.s76_90.percentage, "null", "0.0%", sh_75);

                        if (summary.for_.minutes.s91_105 != null)
                            TextReplacer.setReplacedText(summary.for_.minutes.s91_105.percentage, "null", "0.0%", et_90);
                        if (summary.for_.minutes.s106_120 != null)
                            TextReplacer.setReplacedText(summary.for_.minutes.s106_120.percentage, "null", "0.0%", et_105);
                    }

            } else {
                title.setText("Goals AGAINST");

                    // Mirrors the FOR branch against summary.against, filling the same views with
                    // the same "0.0%" fallback.
                    if (summary.against != null && summary.against.minutes != null) {
                        GoalMinutes m = summary.against.minutes;
                        if (m.s0_15 != null)
                            TextReplacer.setReplacedText(m.s0_15.percentage, "null", "0.0%", fh_0);
                        if (summary.against.minutes.s16_30 != null)
                            TextReplacer.setReplacedText(summary.against.minutes.s16_30.percentage, "null", "0.0%", fh_15);
                        if (summary.against.minutes.s31_45 != null)
                            TextReplacer.setReplacedText(summary.against.minutes.s31_45.percentage, "null", "0.0%", fh_30);

                        if (summary.against.minutes.s46_60 != null)
                            TextReplacer.setReplacedText(summary.against.minutes.s46_60.percentage, "null", "0.0%", sh_45);
                        if (summary.against.minutes.s61_75 != null)
                            TextReplacer.setReplacedText(summary.against.minutes.s61_75.percentage, "null", "0.0%", sh_60);
                        if (summary.against.minutes.s76_90 != null)
                            TextReplacer.setReplacedText(summary.against.minutes.s76_90.percentage, "null", "0.0%", sh_75);

                        if (summary.against.minutes.s91_105 != null)
                            TextReplacer.setReplacedText(summary.against.minutes.s91_105.percentage, "null", "0.0%", et_90);
                        if (summary.against.minutes.s106_120 != null)
                            TextReplacer.setReplacedText(summary.against.minutes.s106_120.percentage, "null", "0.0%", et_105);
                    }

            }
        }
    }

}
