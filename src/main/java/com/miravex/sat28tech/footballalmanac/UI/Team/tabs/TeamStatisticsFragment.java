/*
 * Shows a team's season statistics in two stages. When the leagues LiveData emits, the league and
 * season dropdowns are filled, a default league and season are chosen, and the ViewModel is told
 * those ids and asked to load team statistics for them. When the team LiveData emits, its data is
 * written into the included panels: the results table, the home/away goal splits, goal totals and
 * minutes, penalties, the "Biggest" list, cards and lineups. Both observers are tied to the view
 * lifecycle and share the ViewModel held in the field, which is scoped to the parent fragment.
 */
package com.miravex.sat28tech.footballalmanac.UI.Team.tabs;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireLeague;
import com.miravex.sat28tech.footballalmanac.FIREBASE.ResultsSummary;
import com.miravex.sat28tech.footballalmanac.FIREBASE.TeamSeasonDetails;
import com.miravex.sat28tech.footballalmanac.FIREBASE.TeamStats;
import com.miravex.sat28tech.footballalmanac.MainActivity;
import com.miravex.sat28tech.footballalmanac.MyApplication;
import com.miravex.sat28tech.footballalmanac.R;
import com.miravex.sat28tech.footballalmanac.UI.Team.ManagerTeamFragment;

import app.adapters.PanelTypeEAdapter;
import app.fixture.callbacks.RecyclerViewSetup;
import app.panels.StatsPanelBinder;
import app.panels.ViewTextBinder;
import app.viewmodel.TeamDataViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Must be hosted inside a ManagerTeamFragment: onResume casts the parent to that type, and the
 * ViewModel is fetched from the parent, so a different host breaks both.
 */
public class TeamStatisticsFragment extends Fragment {
    /**
     * Assigned in onViewCreated and null before then, so the observers and anything else that uses
     * it can only run once the view exists.
     */
    public TeamDataViewModel viewModel = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates only; every view lookup and observer is wired later, in onViewCreated, after
        // the hierarchy exists.
        return inflater.inflate(R.layout.fragment_team_statistics, container, false);
    }

    @Override
    public void onResume() {
        // Runs each time the tab becomes visible again, not just once. It logs the screen view
        // only when the activity's app instance exists, sets the shared top label and asks the
        // parent to set up its exit button.
        super.onResume();

        if(MainActivity.instance.appInstance != null) {
            MainActivity.instance.appInstance.logScreenView("TeamStatistics");
        }
        ((MyApplication)requireActivity().getApplication()).setTopLabel("statistics");

        ((ManagerTeamFragment)getParentFragment()).setupExitButton();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoping the provider to the parent fragment means every fragment that asks that parent
        // for TeamDataViewModel gets the same instance and the same LiveData.
        viewModel = new ViewModelProvider(requireParentFragment()).get(TeamDataViewModel.class);

        //VIEWMODEL - LEAGUES LIVEDATA
        Observer<List<FireLeague>> leaguesObserver = new Observer<List<FireLeague>>() {
            @Override
            public void onChanged(List<FireLeague> o) {
                // Defaults used when no season can be found: the season id stays 0 and the
                // selected season text stays empty.
                int currentSeason = 0;
                int currentLeagueId = 0;
                String selectedLeagueName = "";
                List<String> leagueNames = new ArrayList<>();
                List<String> seasonYears = new ArrayList<>();
                ArrayAdapter<String> seasonsAdapter;

                // The list must be non-empty, because the first league is always taken as the
                // default selection and its seasons fill the season dropdown.
                currentLeagueId = o.get(0).leagueId;
                // The same two replacements are used for every entry in the loop below, so the
                // preset text matches an entry in the dropdown. For example, "UEFA Champions
                // League" becomes "Champions League" and "World Cup - Qualification Europe"
                // becomes "WC Qualif. Europe".
                selectedLeagueName = o.get(0).leagueName
                        .replace("UEFA ", "")
                        .replace("World Cup - Qualification", "WC Qualif.");

                // Keeps the order of the incoming list, so dropdown position i names o.get(i).
                for(FireLeague league : o) {
                    String leagueNameShort = league.leagueName
                                .replace("UEFA ", "")
                                .replace("World Cup - Qualification", "WC Qualif.");
                    leagueNames.add(leagueNameShort);
                }

                // The current season, when present, is listed first and becomes the selection; the
                // history entries follow in their stored order.
                String selectedSeason = "";
                if(o.get(0).seasonCurrent != null) {
                    seasonYears.add(String.valueOf(o.get(0).seasonCurrent.seasonYear));
                    selectedSeason = String.valueOf(o.get(0).seasonCurrent.seasonYear);
                    currentSeason = o.get(0).seasonCurrent.seasonYear;
                }
                if(o.get(0).seasonsHystory != null) {
                    for(FireLeague.season seasonHystory : o.get(0).seasonsHystory) {
                        seasonYears.add(String.valueOf(seasonHystory.seasonYear));
                    }
                    // With no current season, the last history entry is selected. For example,
                    // history 2019, 2020, 2021 with no current season gives the list "2019",
                    // "2020", "2021" and selects 2021. With a current 2022, the list is "2022",
                    // "2019", "2020", "2021" and 2022 is selected.
                    if(selectedSeason.isEmpty() && !o.get(0).seasonsHystory.isEmpty()) {
                        selectedSeason = String.valueOf(o.get(0).seasonsHystory.get(o.get(0).seasonsHystory.size() - 1).seasonYear);
                        currentSeason = o.get(0).seasonsHystory.get(o.get(0).seasonsHystory.size() - 1).seasonYear;
                    }
                }

                // getView is non-null here because the observer is registered with the view
                // lifecycle owner, so it is only called while the view exists.
                MaterialAutoCompleteTextView dropdown_league = getView()
                        .findViewById(R.id.textAutoComplete_teamstat_league);
                ArrayAdapter<String> adapterDropdownMenu =
                        new ArrayAdapter<>(dropdown_league.getContext(), android.R.layout.simple_spinner_item, leagueNames);
                dropdown_league.setAdapter(adapterDropdownMenu);
                // Passing false to setText sets the text without running the dropdown's filter.
                dropdown_league.setText(selectedLeagueName, false);

                MaterialAutoCompleteTextView dropdown_season = getView()
                        .findViewById(R.id.textAutoComplete_teamstat_season);
                seasonsAdapter =
                        new ArrayAdapter<>(dropdown_season.getContext(), android.R.layout.simple_spinner_item, seasonYears);
                dropdown_season.setAdapter(seasonsAdapter);
                dropdown_season.setText(selectedSeason, false);

                // The ids are stored before the load is requested, using the ViewModel's own
                // teamId. If neither a current nor a history season existed, both calls get season
                // 0.
                viewModel.setIds(currentLeagueId, currentSeason);
                viewModel.loadTeamStatistics(currentLeagueId, currentSeason, viewModel.teamId);

                // Each emission replaces both listeners. The league listener receives the full
                // league list and the very list and adapter objects that back the season dropdown.
                dropdown_league.setOnItemClickListener(new StatisticsLeagueClickListener(
                        TeamStatisticsFragment.this, seasonYears, o, seasonsAdapter, dropdown_season));

                dropdown_season.setOnItemClickListener(new StatisticsSeasonClickListener(
                        TeamStatisticsFragment.this, seasonYears));
            }
        };
        // Observing with getViewLifecycleOwner stops delivery when the view is destroyed, so the
        // requireView calls in the observers are not reached without a view.
        viewModel.leaguesLive.observe(getViewLifecycleOwner(), leaguesObserver);

        Observer<TeamSeasonDetails> teamObserver = new Observer<TeamSeasonDetails>() {
            @Override
            public void onChanged(TeamSeasonDetails o) {
                TeamSeasonDetails teamStats = o;
                View v;
                // The binder is created anew on each emission and used for the goal totals,
                // goal-minutes and card timeline panels below.
                StatsPanelBinder binderStatistics = new StatsPanelBinder();

                // The results panel has three rows with suffixes H, A and T, filled from
                // homeResults, awayResults and summaryResults. Each row receives played, won, lost
                // and drawn in that order.
                v = requireView().findViewById(R.id.include_teamstat_results);
                ResultsSummary resultsSummary = teamStats.predStat.tableOfResults;

                // Each call fills the given cell and returns the next cell of the row
                TextView viewPlayed = v.findViewById(R.id.textView_panelTypeC_played_H);
                TextView viewWon = (TextView) ViewTextBinder.setTextAndFindView(resultsSummary.homeResults.matchPlayed, viewPlayed, v, R.id.textView_panelTypeC_won_H);
                TextView viewLost = (TextView) ViewTextBinder.setTextAndFindView(resultsSummary.homeResults.matchWon, viewWon, v, R.id.textView_panelTypeC_lost_H);
                TextView viewNotWon = (TextView) ViewTextBinder.setTextAndFindView(resultsSummary.homeResults.matchLost, viewLost, v, R.id.textView_panelTypeC_notwon_H);
                // The last cell in the chain, with the id notwon, receives the drawn count.
                viewNotWon.setText(String.valueOf(resultsSummary.homeResults.matchDrawn));
                TextView viewGoals = v.findViewById(R.id.textView__panelTypeC_goalsdiff_H);
                // Shows goals for and against as "for:against", e.g. 14 for and 9 against gives
                // "14:9". The two values are objects converted with toString.
                viewGoals.setText(resultsSummary.homeResults.goalfor.toString() + ":" + resultsSummary.homeResults.goalAgainst.toString());

                viewPlayed = v.findViewById(R.id.textView_panelTypeC_played_A);
                viewWon = (TextView) ViewTextBinder.setTextAndFindView(resultsSummary.awayResults.matchPlayed, viewPlayed, v, R.id.textView_panelTypeC_won_A);
                viewLost = (TextView) ViewTextBinder.setTextAndFindView(resultsSummary.awayResults.matchWon, viewWon, v, R.id.textView_panelTypeC_lost_A);
                viewNotWon = (TextView) ViewTextBinder.setTextAndFindView(resultsSummary.awayResults.matchLost, viewLost, v, R.id.textView_panelTypeC_notwon_A);
                viewNotWon.setText(String.valueOf(resultsSummary.awayResults.matchDrawn));
                viewGoals = v.findViewById(R.id.textView__panelTypeC_goalsdiff_A);
                viewGoals.setText(resultsSummary.awayResults.goalfor.toString() + ":" + resultsSummary.awayResults.goalAgainst.toString());

                viewPlayed = v.findViewById(R.id.textView_panelTypeC_played_T);
                viewWon = (TextView) ViewTextBinder.setTextAndFindView(resultsSummary.summaryResults.matchPlayed, viewPlayed, v, R.id.textView_panelTypeC_won_T);
                viewLost = (TextView) ViewTextBinder.setTextAndFindView(resultsSummary.summaryResults.matchWon, viewWon, v, R.id.textView_panelTypeC_lost_T);
                viewNotWon = (TextView) ViewTextBinder.setTextAndFindView(resultsSummary.summaryResults.matchLost, viewLost, v, R.id.textView_panelTypeC_notwon_T);
                viewNotWon.setText(String.valueOf(resultsSummary.summaryResults.matchDrawn));
                viewGoals = v.findViewById(R.id.textView__panelTypeC_goalsdiff_T);
                viewGoals.setText(resultsSummary.summaryResults.goalfor.toString() + ":" + resultsSummary.summaryResults.goalAgainst.toString());

                //Goals for chartz
                v = requireView().findViewById(R.id.include_teamstat_goalsForProgress);
                TeamStats.GoalSummary progressGoals = teamStats.predStat.goals;

                TextView viewTitle = v.findViewById(R.id.textView_panelTypeD_title);
                TextView viewSplit1Name = v.findViewById(R.id.textView_panelTypeD_split1Name);
                TextView viewSplit2Name = v.findViewById(R.id.textView_panelTypeD_split2Name);
                TextView viewSplit1Value = v.findViewById(R.id.textView_panelTypeD_split1Value);
                TextView viewSplit2Value = v.findViewById(R.id.textView_panelTypeD_split2Value);
                TextView viewDiffValue = v.findViewById(R.id.textView_panelTypeD_diffValue);

                viewTitle.setText("Goals FOR:");
                viewSplit1Name.setText("HOME");
                viewSplit2Name.setText("AWAY");
                // The home and away totals are numeric strings; parseInt requires them to hold
                // plain integers.
                int goalsForHome = Integer.parseInt(progressGoals.for_.total.home);
                int goalsForAway = Integer.parseInt(progressGoals.for_.total.away);
                int goalsForAll = goalsForHome + goalsForAway;
                int goalsForHomeProc = 0;
                int goalsForAwayProc = 0;
                // Integer division truncates, and away gets the rest so the two always sum to 100.
                // For example, 12 home and 8 away gives 1200/20 = 60% and 40%, with a difference
                // of 20%. For 1 and 2, 100/3 = 33, away is 67 and the difference is -34%. With no
                // goals, both stay 0%.
                if(goalsForAll != 0) {
                    goalsForHomeProc = (goalsForHome*100) / (goalsForAll);
                    goalsForAwayProc = 100 - goalsForHomeProc;
                }
                viewSplit1Value.setText(String.valueOf(goalsForHomeProc).concat("%"));
                viewSplit2Value.setText(String.valueOf(goalsForAwayProc).concat("%"));
                // The difference is home percent minus away percent, so it is negative when more
                // goals came away.
                viewDiffValue.setText(String.valueOf((goalsForHomeProc - goalsForAwayProc)).concat("%"));

                //Goals against chartz
                v = requireView().findViewById(R.id.include_teamstat_goalsAgainstProgress);
                // Reads the same goals object as above, this time its against side.
                TeamStats.GoalSummary progressGoals2 = teamStats.predStat.goals;

                viewTitle = v.findViewById(R.id.textView_panelTypeD_title);
                viewSplit1Name = v.findViewById(R.id.textView_panelTypeD_split1Name);
                viewSplit2Name = v.findViewById(R.id.textView_panelTypeD_split2Name);
                viewSplit1Value = v.findViewById(R.id.textView_panelTypeD_split1Value);
                viewSplit2Value = v.findViewById(R.id.textView_panelTypeD_split2Value);
                viewDiffValue = v.findViewById(R.id.textView_panelTypeD_diffValue);

                viewTitle.setText("Goals AGAINST:");
                viewSplit1Name.setText("HOME");
                viewSplit2Name.setText("AWAY");
                int goalsAgainstHome = Integer.parseInt(progressGoals2.against.total.home);
                int goalsAgainstAway = Integer.parseInt(progressGoals2.against.total.away);
                int goalsAgainstAll = goalsAgainstHome + goalsAgainstAway;
                int goalsAgainstHomeProc = 0;
                int goalsAgainstAwayProc = 0;
                // Guards the division the same way, but with > 0; for counts of zero or more, the
                // two checks give the same result.
                if(goalsAgainstAll > 0) {
                    goalsAgainstHomeProc = (goalsAgainstHome*100) / (goalsAgainstAll);
                    goalsAgainstAwayProc = 100 - goalsAgainstHomeProc;
                }
                viewSplit1Value.setText(String.valueOf(goalsAgainstHomeProc).concat("%"));
                viewSplit2Value.setText(String.valueOf(goalsAgainstAwayProc).concat("%"));
                viewDiffValue.setText(String.valueOf((goalsAgainstHomeProc - goalsAgainstAwayProc)).concat("%"));

                // All four calls get the same goals object. The boolean is true for the "for"
                // includes and false for the "against" includes.
                binderStatistics.bindTotalsPanel(
                        requireView().findViewById(R.id.include_teamstat_goalsFor), teamStats.predStat.goals, true);
                binderStatistics.bindTotalsPanel(
                        requireView().findViewById(R.id.include_teamstat_goalsAgainst), teamStats.predStat.goals, false);
                binderStatistics.bindGoalMinutesPanel(
                        requireView().findViewById(R.id.include_teamstat_goalsMinutesFor), teamStats.predStat.goals, true);
                binderStatistics.bindGoalMinutesPanel(
                        requireView().findViewById(R.id.include_teamstat_goalsMinutesAgainst), teamStats.predStat.goals, false);

                // Penalties reuse the split layout but show raw counts rather than percentages.
                v = requireView().findViewById(R.id.include_teamstat_penalties);
                TeamSeasonDetails.PenaltyStats penaltyStats = teamStats.penalty;

                viewTitle = v.findViewById(R.id.textView_panelTypeD_title);
                viewSplit1Name = v.findViewById(R.id.textView_panelTypeD_split1Name);
                viewSplit2Name = v.findViewById(R.id.textView_panelTypeD_split2Name);
                viewSplit1Value = v.findViewById(R.id.textView_panelTypeD_split1Value);
                viewSplit2Value = v.findViewById(R.id.textView_panelTypeD_split2Value);
                viewDiffValue = v.findViewById(R.id.textView_panelTypeD_diffValue);

                viewTitle.setText("Penalties:");
                viewSplit1Name.setText("SCORED");
                viewSplit2Name.setText("MISSED");
                int penaltiesScored = penaltyStats.scored.total;
                int penaltiesMissed = penaltyStats.missed.total;
                // The difference, not a ratio: 5 scored and 2 missed shows 3.
                int penaltiesRatio = penaltiesScored - penaltiesMissed;
                viewSplit1Value.setText(String.valueOf(penaltiesScored));
                viewSplit2Value.setText(String.valueOf(penaltiesMissed));
                viewDiffValue.setText(String.valueOf(penaltiesRatio));

                v = requireView().findViewById(R.id.include_teamstat_biggest);
                MainActivity mainActivity = (MainActivity) getActivity();
                PanelTypeEAdapter adapter;
                RecyclerView recyPanelTypeE;
                LinearLayoutManager layoutManager;
                TextView recycleviewTitle = v.findViewById(R.id.textView_panelTypeE_title);

                // The list mixes single-argument items, which are the section headers, with
                // two-argument label/value rows.
                TeamStats.BiggestResults biggestResults = teamStats.predStat.biggest;
                ArrayList<PanelTypeEAdapter.PanelItem> biggestsLines = new ArrayList<>();

                // "Streaks" is always added, even when there are no biggest results. The "Goals"
                // and "Results" headers are only added when the biggest results object exists,
                // while their rows also need their own sub-objects.
                biggestsLines.add(new PanelTypeEAdapter.PanelItem("Streaks"));
                if(biggestResults != null) {
                    if(biggestResults.streak != null) {
                        // String.valueOf on a null object yields "null", and the replace turns
                        // that into "-", so missing values show a dash.
                        biggestsLines.add(new PanelTypeEAdapter.PanelItem(
                            "Biggest wins streak", String.valueOf(biggestResults.streak.wins).replace("null", "-")));
                        biggestsLines.add(new PanelTypeEAdapter.PanelItem(
                            "Biggest loses streak", String.valueOf(biggestResults.streak.loses).replace("null", "-")));
                        biggestsLines.add(new PanelTypeEAdapter.PanelItem(
                            "Biggest draws streak", String.valueOf(biggestResults.streak.draws).replace("null", "-")));
                    }
                    biggestsLines.add(new PanelTypeEAdapter.PanelItem("Goals"));
                    if(biggestResults.goals != null) {
                        if(biggestResults.goals.for_ != null) {
                            biggestsLines.add(new PanelTypeEAdapter.PanelItem(
                                    "Biggest goals FOR at home", String.valueOf(biggestResults.goals.for_.home).replace("null", "-")));
                            biggestsLines.add(new PanelTypeEAdapter.PanelItem(
                                    "Biggest goals FOR away", String.valueOf(biggestResults.goals.for_.away).replace("null", "-")));
                        }
                        if(biggestResults.goals.against != null) {
                            biggestsLines.add(new PanelTypeEAdapter.PanelItem(
                                    "Biggest goals AGAINST at home", String.valueOf(biggestResults.goals.against.home).replace("null", "-")));
                            biggestsLines.add(new PanelTypeEAdapter.PanelItem(
                                    "Biggest goals AGAINST away", String.valueOf(biggestResults.goals.against.away).replace("null", "-")));
                        }
                    }
                    biggestsLines.add(new PanelTypeEAdapter.PanelItem("Results"));
                    if(biggestResults.wins != null) {
                        biggestsLines.add(new PanelTypeEAdapter.PanelItem(
                                "Biggest result (win) at home", String.valueOf(biggestResults.wins.home).replace("null", "-")));
                        biggestsLines.add(new PanelTypeEAdapter.PanelItem(
                                "Biggest result (win) away", String.valueOf(biggestResults.wins.away).replace("null", "-")));
                    }
                    if(biggestResults.loses != null) {
                        biggestsLines.add(new PanelTypeEAdapter.PanelItem(
                                "Biggest result (lose) at home", String.valueOf(biggestResults.loses.home).replace("null", "-")));
                        biggestsLines.add(new PanelTypeEAdapter.PanelItem(
                                "Biggest result (lose) away", String.valueOf(biggestResults.loses.away).replace("null", "-")));
                    }
                }
                // Vertical linear layout with smooth scrollbar. The TypedValue returned by the
                // setup call supplies the style resource from which both colors are read.
                recyPanelTypeE = v.findViewById(R.id.recy_panelTypeE);
                layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                layoutManager.setSmoothScrollbarEnabled(true);
                TypedValue typedValueRecy = RecyclerViewSetup.setup(recyPanelTypeE, layoutManager);
                // getColor(0, 0) falls back to 0 when the style lacks the attribute.
                int colorSurface = mainActivity.obtainStyledAttributes(typedValueRecy.data, new int[] { R.attr.colorSurface }).getColor(0, 0);
                TypedArray accentColorAttr = mainActivity.obtainStyledAttributes(typedValueRecy.data, new int[] { R.attr.colorAccent });
                int colorAccent = accentColorAttr.getColor(0, 0);
                accentColorAttr.recycle();
                // A new adapter is built on each emission with the surface and accent colors, then
                // given its items.
                adapter = new PanelTypeEAdapter(mainActivity,colorSurface, colorAccent);
                recyPanelTypeE.setAdapter(adapter);
                // The items are assigned after setAdapter, so notifyDataSetChanged is what makes
                // the list show the new rows.
                adapter.items = biggestsLines;
                adapter.notifyDataSetChanged();
                recycleviewTitle.setText("Biggest");

                // If cards or either colour is null, that panel is not bound and keeps whatever it
                // showed before.
                if(teamStats.cards != null) {
                    v = requireView().findViewById(R.id.include_teamstat_yellowcards);
                    if(teamStats.cards.yellow != null) {
                        binderStatistics.bindTimelinePanel(v, teamStats.cards.yellow, "Yellow cards");
                    }
                    v = requireView().findViewById(R.id.include_teamstat_redcards);
                    if(teamStats.cards.red != null) {
                        binderStatistics.bindTimelinePanel(v, teamStats.cards.red, "Red cards");
                    }
                }
                v = requireView().findViewById(R.id.include_teamstat_lineup);

                // Read again for the lineup panel, which is built with the same steps as the
                // "Biggest" panel.
                mainActivity = (MainActivity) getActivity();
                recycleviewTitle = v.findViewById(R.id.textView_panelTypeE_title);

                List<TeamSeasonDetails.Lineup> lineupFormation = teamStats.lineups;
                ArrayList<PanelTypeEAdapter.PanelItem> lineupsLines = new ArrayList<>();


                // The lineups must not be null. Each entry becomes one row with the formation as
                // label and its played count as value, e.g. "4-3-3" and "12", in the order stored.
                for(TeamSeasonDetails.Lineup l : lineupFormation) {
                    lineupsLines.add(new PanelTypeEAdapter.PanelItem(l.formation, String.valueOf(l.played)));
                }

                recyPanelTypeE = v.findViewById(R.id.recy_panelTypeE);
                layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                layoutManager.setSmoothScrollbarEnabled(true);
                // The same style lookup as the "Biggest" panel, so both lists get the same colors.
                typedValueRecy = RecyclerViewSetup.setup(recyPanelTypeE, layoutManager);
                colorSurface = mainActivity.obtainStyledAttributes(typedValueRecy.data, new int[] { R.attr.colorSurface }).getColor(0, 0);
                accentColorAttr = mainActivity.obtainStyledAttributes(typedValueRecy.data, new int[] { R.attr.colorAccent });
                colorAccent = accentColorAttr.getColor(0, 0);
                accentColorAttr.recycle();
                adapter = new PanelTypeEAdapter(mainActivity,colorSurface, colorAccent);
                recyPanelTypeE.setAdapter(adapter);
                adapter.items = lineupsLines;
                adapter.notifyDataSetChanged();
                recycleviewTitle.setText("Lineup");
            }
        };
        // This observer fires for each team data emission while the view exists and rebuilds every
        // panel from that data.
        viewModel.teamLive.observe(getViewLifecycleOwner(), teamObserver);
    }
}
