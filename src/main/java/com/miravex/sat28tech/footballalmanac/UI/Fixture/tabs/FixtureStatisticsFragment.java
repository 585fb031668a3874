/*
 * Shows the statistics tab of a fixture. It takes the first match detail emitted by the
 * FixtureViewModel shared with the parent fragment, writes each team's name, logo and stat values
 * into three included panels, and then derives bar positions and shot-accuracy percentages from
 * the text it has just written. onViewCreated looks up the views once and captures them in a
 * single observer, so each emission rewrites the same views. When either team has no stats, the
 * panels and both native ad slots are hidden and textView_fixstat_spiegun is shown instead.
 * onResume logs the screen view and sets the application's top label.
 */
package com.miravex.sat28tech.footballalmanac.UI.Fixture.tabs;

import app.sync.AppSettings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.api.model.MatchDetail;
import app.fixture.callbacks.TextViewChecker;
import app.manager.fixture.FixtureViewModel;
import com.google.android.ads.nativetemplates.TemplateView;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireConfigs;
import com.miravex.sat28tech.footballalmanac.MainActivity;
import com.miravex.sat28tech.footballalmanac.MyApplication;
import com.miravex.sat28tech.footballalmanac.R;
import com.squareup.picasso.Picasso;

import tasks.AnalyticsTracker;

import java.util.List;
import java.util.Objects;

/**
 * Must be attached as a child fragment, because onViewCreated scopes its view model to
 * getParentFragment(). The parent and any sibling asking the same provider for FixtureViewModel
 * receive the same instance, which is how the match data reaches this tab.
 */
public class FixtureStatisticsFragment extends Fragment {
    /**
     * Public and assigned only in onViewCreated, so it is null before the view exists. It holds
     * the parent-scoped shared instance, not one owned by this tab.
     */
    public FixtureViewModel viewModel;

    /**
     * Only inflates the layout without attaching it to container. All lookups and data binding
     * wait for onViewCreated, when requireView() can return this view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_fixture_statistics, container, false);
    }

    /**
     * Runs every time the tab comes to the front, so the screen-view event is logged on each
     * resume rather than once per creation. The application-wide top label is reset to this tab's
     * text each time.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The tracker is read through the static MainActivity.instance and is optional; when it is
        // null the screen view is simply not logged.
        AnalyticsTracker appInstance = MainActivity.instance.appInstance;
        if(appInstance != null){
            appInstance.logScreenView("FixtureStatistics");
        }
        ((MyApplication) requireActivity().getApplication()).setTopLabel("statistics");
    }

    /**
     * Binds the screen in two stages: it first finds the header views and the three stat panels,
     * then registers one observer that fills them whenever the view model's events change. The
     * views are local variables captured by that observer, which is why the observer is tied to
     * the view lifecycle at the end.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(getParentFragment()).get(FixtureViewModel.class);
        // Message view shown only when either team lacks stats, and hidden again as soon as both
        // stat lists have entries.
        TextView textView_fixstat_spiegun = requireView().findViewById(R.id.textView_fixstat_spiegun);

        // Header include holding both team logos and names. Its views are searched inside
        // include_header, not the whole fragment view.
        View include_header = requireView().findViewById(R.id.include_header);
        ImageView imageView_fixstatcard_homeLogo = include_header.findViewById(R.id.imageView_fixstatcard_homeLogo);
        ImageView imageView_fixstatcard_awayLogo = include_header.findViewById(R.id.imageView_fixstatcard_awayLogo);
        TextView textView_fixstatcard_homeName = include_header.findViewById(R.id.textView_fixstatcard_homeName);
        TextView textView_fixstatcard_awayName = include_header.findViewById(R.id.textView_fixstatcard_awayName);

        // Shots panel: one progress bar plus six home and six away count fields, filled by the
        // stat-type matching in the observer.
        View include_goals = requireView().findViewById(R.id.include_goals);
        ProgressBar progressBar_panelTypeS1_totalgoals = include_goals.findViewById(R.id.progressBar_panelTypeS1_totalgoals);
        TextView textView_panelTypeS1_totalgoalsHome = include_goals.findViewById(R.id.textView_panelTypeS1_totalgoalsHome);
        TextView textView_panelTypeS1_blockedHome = include_goals.findViewById(R.id.textView_panelTypeS1_blockedHome);
        TextView textView_panelTypeS1_insideHome = include_goals.findViewById(R.id.textView_panelTypeS1_insideHome);
        TextView textView_panelTypeS1_offHome = include_goals.findViewById(R.id.textView_panelTypeS1_offHome);
        TextView textView_panelTypeS1_onHome = include_goals.findViewById(R.id.textView_panelTypeS1_onHome);
        TextView textView_panelTypeS1_outsideHome = include_goals.findViewById(R.id.textView_panelTypeS1_outsideHome);
        TextView textView_panelTypeS1_totalgoalsAway = include_goals.findViewById(R.id.textView_panelTypeS1_totalgoalsAway);
        TextView textView_panelTypeS1_blockedAway = include_goals.findViewById(R.id.textView_panelTypeS1_blockedAway);
        TextView textView_panelTypeS1_insideAway = include_goals.findViewById(R.id.textView_panelTypeS1_insideAway);
        TextView textView_panelTypeS1_offAway = include_goals.findViewById(R.id.textView_panelTypeS1_offAway);
        TextView textView_panelTypeS1_onAway = include_goals.findViewById(R.id.textView_panelTypeS1_onAway);
        TextView textView_panelTypeS1_outsideAway = include_goals.findViewById(R.id.textView_panelTypeS1_outsideAway);

        // General play panel: the possession bar, plus passes, corners, fouls, offsides, cards and
        // possession fields for each side.
        View include_game = requireView().findViewById(R.id.include_game);
        ProgressBar progressBar_panelTypeS2_possession =include_game.findViewById(R.id.progressBar_panelTypeS2_possession);
        TextView textView_panelTypeS2_accPassesHome = include_game.findViewById(R.id.textView_panelTypeS2_accPassesHome);
        TextView textView_panelTypeS2_cornersHome = include_game.findViewById(R.id.textView_panelTypeS2_cornersHome);
        TextView textView_panelTypeS2_foulsHome = include_game.findViewById(R.id.textView_panelTypeS2_foulsHome);
        TextView textView_panelTypeS2_offsidesHome = include_game.findViewById(R.id.textView_panelTypeS2_offsidesHome);
        TextView textView_panelTypeS2_passesHome = include_game.findViewById(R.id.textView_panelTypeS2_passesHome);
        TextView textView_panelTypeS2_redsHome = include_game.findViewById(R.id.textView_panelTypeS2_redsHome);
        TextView textView_panelTypeS2_possessionHome = include_game.findViewById(R.id.textView_panelTypeS2_possessionHome);
        TextView textView_panelTypeS2_yellowsHome = include_game.findViewById(R.id.textView_panelTypeS2_yellowsHome);
        TextView textView_panelTypeS2_accPassesAway = include_game.findViewById(R.id.textView_panelTypeS2_accPassesAway);
        TextView textView_panelTypeS2_cornersAway = include_game.findViewById(R.id.textView_panelTypeS2_cornersAway);
        TextView textView_panelTypeS2_foulsAway = include_game.findViewById(R.id.textView_panelTypeS2_foulsAway);
        TextView textView_panelTypeS2_offsidesAway = include_game.findViewById(R.id.textView_panelTypeS2_offsidesAway);
        TextView textView_panelTypeS2_passesAway = include_game.findViewById(R.id.textView_panelTypeS2_passesAway);
        TextView textView_panelTypeS2_redsAway = include_game.findViewById(R.id.textView_panelTypeS2_redsAway);
        TextView textView_panelTypeS2_possessionAway = include_game.findViewById(R.id.textView_panelTypeS2_possessionAway);
        TextView textView_panelTypeS2_yellowsAway = include_game.findViewById(R.id.textView_panelTypeS2_yellowsAway);

        // Accuracy panel. The accuracy2 fields receive the shot accuracy computed in this method;
        // the accuracy3 fields receive the raw "passes %" stat value.
        View include_accuracy = requireView().findViewById(R.id.include_accuracy);
        TextView textView_panelTypeS3_accuracy2Home = include_accuracy.findViewById(R.id.textView_panelTypeS3_accuracy2Home);
        TextView textView_panelTypeS3_accuracy3Home = include_accuracy.findViewById(R.id.textView_panelTypeS3_accuracy3Home);
        TextView textView_panelTypeS3_accuracy2Away = include_accuracy.findViewById(R.id.textView_panelTypeS3_accuracy2Away);
        TextView textView_panelTypeS3_accuracy3Away = include_accuracy.findViewById(R.id.textView_panelTypeS3_accuracy3Away);

        // Converts one emission into screen state. It sets the header, decides whether the panels
        // or the message are shown, copies matching stat values into text views, and then computes
        // bars and accuracy from those texts. Because of that last step, the copy loops must run
        // before the calculations.
        Observer<List<MatchDetail>> matchDetailsObserver =
                new Observer<List<MatchDetail>>() {
                    @Override
                    public void onChanged(List<MatchDetail> data) {
                        // Only the first MatchDetail in the list is read. An empty list changes
                        // nothing, so whatever the views showed before stays on screen.
                        if(data.size() > 0){
                            List<MatchDetail.Stat> homeStatsList = data.get(0).homeStat;
                            List<MatchDetail.Stat> awayStatsList = data.get(0).awayStat;
                            MatchDetail.Team home = data.get(0).home;
                            MatchDetail.Team away = data.get(0).away;
                            String home_logo = home.logo;
                            // Throws NullPointerException if the settings singleton is missing.
                            // The flag is then read from the static fireConfigs field, and when
                            // showLogoTeams is false both logo views are left untouched.
                            Objects.requireNonNull(AppSettings.getInstance());
                            FireConfigs fireConfigs = AppSettings.fireConfigs;
                            if(fireConfigs.showLogoTeams)
                                Picasso.get().load(home_logo).into(imageView_fixstatcard_homeLogo,null);
                            String away_logo = away.logo;
                            if(fireConfigs.showLogoTeams)
                                Picasso.get().load(away_logo).into(imageView_fixstatcard_awayLogo,null);
                            // Team names are written before the stats check, so the header is
                            // filled even when the message view replaces the panels.
                            textView_fixstatcard_homeName.setText(home.name);
                            textView_fixstatcard_awayName.setText(away.name);
                            // Both teams need at least one stat for the panels to be shown. If
                            // only one side has stats, the whole tab falls back to the message
                            // view.
                            if(homeStatsList.size()>0 && awayStatsList.size()>0){
                                include_accuracy.setVisibility(View.VISIBLE);
                                include_game.setVisibility(View.VISIBLE);
                                include_goals.setVisibility(View.VISIBLE);
                                textView_fixstat_spiegun.setVisibility(View.GONE);
                                // Matching uses a lowercase substring of the stat type, and every
                                // check runs for every stat instead of stopping at the first hit.
                                // A type containing several keys therefore fills several views,
                                // and when two stats contain the same key the later one wins. A
                                // field whose key never matches keeps its text from an earlier
                                // emission or from the layout.
                                for (MatchDetail.Stat aHomeStatsList : homeStatsList) {
                                    if(aHomeStatsList.type.toLowerCase().contains("total shots")){
                                        textView_panelTypeS1_totalgoalsHome.setText(aHomeStatsList.value);}
                                    if(aHomeStatsList.type.toLowerCase().contains("blocked shots")){
                                        textView_panelTypeS1_blockedHome.setText(aHomeStatsList.value);}
                                    if(aHomeStatsList.type.toLowerCase().contains("insidebox")){
                                        textView_panelTypeS1_insideHome.setText(aHomeStatsList.value);}
                                    if(aHomeStatsList.type.toLowerCase().contains("off goal")){
                                        textView_panelTypeS1_offHome.setText(aHomeStatsList.value);}
                                    if(aHomeStatsList.type.toLowerCase().contains("on goal")){
                                        textView_panelTypeS1_onHome.setText(aHomeStatsList.value);}
                                    if(aHomeStatsList.type.toLowerCase().contains("outsidebox")){
                                        textView_panelTypeS1_outsideHome.setText(aHomeStatsList.value);}
                                    // The three passes keys are distinct substrings, so a passes
                                    // stat fills only one of the accuracy, total or percentage
                                    // fields, as long as its type contains only one of these keys.
                                    if(aHomeStatsList.type.toLowerCase().contains("passes accurate")){
                                        textView_panelTypeS2_accPassesHome.setText(aHomeStatsList.value);}
                                    if(aHomeStatsList.type.toLowerCase().contains("corner")){
                                        textView_panelTypeS2_cornersHome.setText(aHomeStatsList.value);}
                                    if(aHomeStatsList.type.toLowerCase().contains("fouls")){
                                        textView_panelTypeS2_foulsHome.setText(aHomeStatsList.value);}
                                    if(aHomeStatsList.type.toLowerCase().contains("offsides")){
                                        textView_panelTypeS2_offsidesHome.setText(aHomeStatsList.value);}
                                    if(aHomeStatsList.type.toLowerCase().contains("total passes")){
                                        textView_panelTypeS2_passesHome.setText(aHomeStatsList.value);}
                                    if(aHomeStatsList.type.toLowerCase().contains("red cards")){
                                        textView_panelTypeS2_redsHome.setText(aHomeStatsList.value);}
                                    if(aHomeStatsList.type.toLowerCase().contains("ball possession")){
                                        textView_panelTypeS2_possessionHome.setText(aHomeStatsList.value);}
                                    if(aHomeStatsList.type.toLowerCase().contains("yellow cards")){
                                        textView_panelTypeS2_yellowsHome.setText(aHomeStatsList.value);}
                                    if(aHomeStatsList.type.toLowerCase().contains("passes %")){
                                        textView_panelTypeS3_accuracy3Home.setText(aHomeStatsList.value);}
                                }


                                // Uses the same key table as the home loop, written to the away
                                // views. A change to the keys on one side has to be mirrored here
                                // to keep both columns aligned.
                                for (MatchDetail.Stat anAwayStatsList : awayStatsList) {
                                    if(anAwayStatsList.type.toLowerCase().contains("total shots")){
                                        textView_panelTypeS1_totalgoalsAway.setText(anAwayStatsList.value);}
                                    if(anAwayStatsList.type.toLowerCase().contains("blocked shots")){
                                        textView_panelTypeS1_blockedAway.setText(anAwayStatsList.value);}
                                    if(anAwayStatsList.type.toLowerCase().contains("insidebox")){
                                        textView_panelTypeS1_insideAway.setText(anAwayStatsList.value);}
                                    if(anAwayStatsList.type.toLowerCase().contains("off goal")){
                                        textView_panelTypeS1_offAway.setText(anAwayStatsList.value);}
                                    if(anAwayStatsList.type.toLowerCase().contains("on goal")){
                                        textView_panelTypeS1_onAway.setText(anAwayStatsList.value);}
                                    if(anAwayStatsList.type.toLowerCase().contains("outsidebox")){
                                        textView_panelTypeS1_outsideAway.setText(anAwayStatsList.value);}
                                    if(anAwayStatsList.type.toLowerCase().contains("passes accurate")){
                                        textView_panelTypeS2_accPassesAway.setText(anAwayStatsList.value);}
                                    if(anAwayStatsList.type.toLowerCase().contains("corner")){
                                        textView_panelTypeS2_cornersAway.setText(anAwayStatsList.value);}
                                    if(anAwayStatsList.type.toLowerCase().contains("fouls")){
                                        textView_panelTypeS2_foulsAway.setText(anAwayStatsList.value);}
                                    if(anAwayStatsList.type.toLowerCase().contains("offsides")){
                                        textView_panelTypeS2_offsidesAway.setText(anAwayStatsList.value);}
                                    if(anAwayStatsList.type.toLowerCase().contains("total passes")){
                                        textView_panelTypeS2_passesAway.setText(anAwayStatsList.value);}
                                    if(anAwayStatsList.type.toLowerCase().contains("red cards")){
                                        textView_panelTypeS2_redsAway.setText(anAwayStatsList.value);}
                                    if(anAwayStatsList.type.toLowerCase().contains("ball possession")){
                                        textView_panelTypeS2_possessionAway.setText(anAwayStatsList.value);}
                                    if(anAwayStatsList.type.toLowerCase().contains("yellow cards")){
                                        textView_panelTypeS2_yellowsAway.setText(anAwayStatsList.value);}
                                    if(anAwayStatsList.type.toLowerCase().contains("passes %")){
                                        textView_panelTypeS3_accuracy3Away.setText(anAwayStatsList.value);}
                                }


                                // The bar is computed from the text just written to the views, not
                                // from the stat objects, and '%' is stripped before parsing. If
                                // either side fails to parse, the exception is thrown before the
                                // assignment, so sum stays 0 and the else branch empties the bar.
                                float sum = 0f;
                                try {
                                    sum = Float.parseFloat(textView_panelTypeS1_totalgoalsHome.getText().toString().replace("%", "")) + Float.parseFloat(textView_panelTypeS1_totalgoalsAway.getText().toString().replace("%", ""));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }

                                // The home count is parsed on its own so the share can be taken of
                                // the combined total computed above.
                                float sum2 = 0f;
                                try {
                                    sum2 = Float.parseFloat(textView_panelTypeS1_totalgoalsHome.getText().toString().replace("%", ""));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                                // Progress is the home share of all shots as a whole percentage,
                                // truncated by the int cast. For example, home 12 and away 8 give
                                // 12 / 20 * 100 = 60. With no shots on either side the division is
                                // skipped and both primary and secondary progress are set to 0.
                                if (sum > 0) {
                                    progressBar_panelTypeS1_totalgoals.setProgress((int) ((sum2 / sum) * 100));
                                }else{
                                    progressBar_panelTypeS1_totalgoals.setProgress(0);
                                    progressBar_panelTypeS1_totalgoals.setSecondaryProgress(0);
                                }


                                // Possession uses the same share formula on the stripped
                                // percentages. For example, 55% and 45% give 55 / 100 * 100 = 55.
                                // Values that do not sum to 100 still give the home share: 52 and
                                // 50 give 52 / 102 * 100, truncated to 50.
                                float possessionsum = 0;
                                try {
                                    possessionsum = Float.parseFloat(textView_panelTypeS2_possessionHome.getText().toString().replace("%", "")) + Float.parseFloat(textView_panelTypeS2_possessionAway.getText().toString().replace("%", ""));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                                float possessionsum2 = 0;
                                try {
                                    possessionsum2 = Float.parseFloat(textView_panelTypeS2_possessionHome.getText().toString().replace("%", ""));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                                if (possessionsum > 0) {
                                    progressBar_panelTypeS2_possession.setProgress((int) ((possessionsum2 / possessionsum) * 100));
                                }else{
                                    progressBar_panelTypeS2_possession.setProgress(0);
                                    progressBar_panelTypeS2_possession.setSecondaryProgress(0);
                                }

                                // A missing blocked or on-goal count is shown as "0" before the
                                // accuracy step. This way a team lacking one of these stats still
                                // gets an accuracy, and the panel shows a zero rather than a
                                // blank.
                                if(TextViewChecker.isEmpty(textView_panelTypeS1_blockedHome)){
                                    textView_panelTypeS1_blockedHome.setText("0");
                                }
                                if(TextViewChecker.isEmpty(textView_panelTypeS1_onHome)){
                                    textView_panelTypeS1_onHome.setText("0");
                                }

                                // Shot accuracy: (blocked + on goal) as a share of total shots
                                if(!TextViewChecker.isEmpty(textView_panelTypeS1_blockedHome) && !TextViewChecker.isEmpty(textView_panelTypeS1_onHome) && !TextViewChecker.isEmpty(textView_panelTypeS1_totalgoalsHome)){
                                    // Each parsed part falls back to 0 on a parse error, so a bad
                                    // blocked or on-goal value lowers the numerator instead of
                                    // stopping the calculation.
                                    float total2 = 0;
                                    try {
                                        total2 = Float.parseFloat(textView_panelTypeS1_blockedHome.getText().toString().replace("%", "")) + Float.parseFloat(textView_panelTypeS1_onHome.getText().toString().replace("%", ""));
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                    float total3 = 0;
                                    try {
                                        total3= Float.parseFloat(textView_panelTypeS1_totalgoalsHome.getText().toString().replace("%", ""));
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                    // Example: blocked 3, on goal 5 and total shots 12 give 8 / 12
                                    // * 100 = 66.67, which the cast turns into 66, shown as "66%".
                                    // When total shots parse to 0, the division is skipped and
                                    // "0%" is shown.
                                    int totalPercent2 = 0;
                                    if(total3>0)
                                        totalPercent2 = (int) ((total2 / total3)*100);
                                    textView_panelTypeS3_accuracy2Home.setText(String.valueOf(totalPercent2).concat("%"));
                                }else{
                                    // When the total-shots text is empty, the home accuracy is
                                    // cleared rather than left over from a previous emission.
                                    textView_panelTypeS3_accuracy2Home.setText("");
                                }



                                // The away side repeats the home defaults and formula
                                // independently, so one side can show a percentage while the other
                                // is blank.
                                if(TextViewChecker.isEmpty(textView_panelTypeS1_blockedAway)){
                                    textView_panelTypeS1_blockedAway.setText("0");
                                }
                                if(TextViewChecker.isEmpty(textView_panelTypeS1_onAway)){
                                    textView_panelTypeS1_onAway.setText("0");
                                }
                                if(!TextViewChecker.isEmpty(textView_panelTypeS1_blockedAway) && !TextViewChecker.isEmpty(textView_panelTypeS1_onAway) && !TextViewChecker.isEmpty(textView_panelTypeS1_totalgoalsAway)){
                                    float total2 = 0;
                                    try {
                                        total2 = Float.parseFloat(textView_panelTypeS1_blockedAway.getText().toString().replace("%", "")) + Float.parseFloat(textView_panelTypeS1_onAway.getText().toString().replace("%", ""));
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                    float total3 = 0;
                                    try {
                                        total3= Float.parseFloat(textView_panelTypeS1_totalgoalsAway.getText().toString().replace("%", ""));
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                    int totalPercent2 = 0;
                                    if(total3>0)
                                        totalPercent2 = (int) ((total2 / total3)*100);
                                    textView_panelTypeS3_accuracy2Away.setText(String.valueOf(totalPercent2).concat("%"));
                                }else{
                                    textView_panelTypeS3_accuracy2Away.setText("");
                                }

                                // Two native ad slots, indexed 1 and 2, are requested only when
                                // stats are shown. Each TemplateView is visible only if
                                // loadNativeAd reports success, and the cast requires the host
                                // activity to be MainActivity.
                                TemplateView nativeTemplate = requireView().findViewById(R.id.nativeTemplate_fixture_stat_1);
                                boolean isLoaded = ((MainActivity)getActivity()).loadNativeAd(nativeTemplate,1);
                                if(!isLoaded){
                                    nativeTemplate.setVisibility(View.GONE);
                                }else{
                                    nativeTemplate.setVisibility(View.VISIBLE);
                                }
                                // The second slot is handled exactly like the first, so either
                                // slot can be hidden while the other stays visible.
                                TemplateView nativeTemplate2 = requireView().findViewById(R.id.nativeTemplate_fixture_stat_2);
                                boolean isLoaded2 = ((MainActivity)getActivity()).loadNativeAd(nativeTemplate2,2);
                                if(!isLoaded2){
                                    nativeTemplate2.setVisibility(View.GONE);
                                }else{
                                    nativeTemplate2.setVisibility(View.VISIBLE);
                                }
                            }else{
                                // The else branch hides the panels and ads. A later emission with
                                // stats sets the panels back to VISIBLE.
                                include_accuracy.setVisibility(View.GONE);
                                include_game.setVisibility(View.GONE);
                                include_goals.setVisibility(View.GONE);
                                textView_fixstat_spiegun.setVisibility(View.VISIBLE);
                                requireView().findViewById(R.id.nativeTemplate_fixture_stat_1).setVisibility(View.GONE);
                                requireView().findViewById(R.id.nativeTemplate_fixture_stat_2).setVisibility(View.GONE);
                            }
                        }
                    }
                };
        // Registered under the view lifecycle owner rather than the fragment itself, so the
        // subscription is bound to the same view whose child views the observer captured.
        viewModel.events.observe(getViewLifecycleOwner(), matchDetailsObserver);
    }
}
