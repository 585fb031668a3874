/*
 * Builds the highlights tab of a rounds screen, which shows hot fixtures, the teams of the chosen
 * league and season, standing leaders, top teams, a survey, a native ad and the next round and
 * season dates. onViewCreated wires adapters and filters and registers observers on an
 * activity-scoped FootballViewModel. A season change reloads rounds and teams. Each rounds update
 * then picks the next round, starts the fixture, top-player and standings loads, and fetches the
 * standing summary and survey. The nested HighlightsHolder hands the tab's views and adapters to
 * the observers that rounds update creates. onResume either reloads round data or refills the
 * top-player labels from cached values.
 */
package com.miravex.sat28tech.footballalmanac.UI.Round.tabs;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireConfigs;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireFixture;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireSeason;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireStanding;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireSurvey;
import com.miravex.sat28tech.footballalmanac.MainActivity;
import com.miravex.sat28tech.footballalmanac.MyApplication;
import com.miravex.sat28tech.footballalmanac.R;
import com.miravex.sat28tech.footballalmanac.UI.Round.ManagerRoundsFragment;
import com.squareup.picasso.Picasso;

import app.adapters.ConcatTextHelper;
import app.adapters.FirstInStandingAdapter;
import app.adapters.FixtureAdapter;
import app.adapters.SurveyOptionAdapter;
import app.adapters.TeamAdapter;
import app.adapters.TopTeamAdapter;
import tasks.AnalyticsTracker;
import app.fixture.callbacks.RecyclerViewSetup;
import app.api.model.RoundInfo;
import app.api.model.TeamInfo;
import app.api.model.TopScorer;
import observers.LeagueSeasonUpdater;
import app.rounds.ManagerRoundsFragmentDirections;
import app.sync.AppSettings;
import app.sync.FootballViewModel;
import app.sync.StandingSummaryCallback;
import app.sync.SurveyCallback;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import popup.CountryPickerDialog;
import popup.SurveyPopup;
import popup.TeamPopup;

public class RoundHighlightsFragment extends Fragment {
    /**
     * Activity-scoped model, assigned in onViewCreated; onResume and every observer below depend
     * on it being set first.
     */
    public FootballViewModel viewModel = null;
    /**
     * Set on each rounds update from the view model's live, upcoming or ongoing round, falling
     * back to "-" when all three are empty.
     */
    public String nextRoundName = "";
    /**
     * Round whose fixtures are loaded: the next round, or the last round of the list when there is
     * no next one, or empty for an empty list. onResume reuses it to ask for a reload.
     */
    public String currentRoundName = "";
    public List<String> roundNames = new ArrayList<>();
    public List<String> seasonNames = new ArrayList<>();
    public Observer<List<TopScorer>> roundsData = null;
    public Observer<List<TopScorer>> summariesData = null;
    public Observer<List<FireFixture>> fixturesData = null;
    /**
     * Null until the first matching season is found for the current view. After that it stays set
     * until the view is recreated, which prevents a second registration.
     */
    public Observer<List<FireStanding>> standingsObserver = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_round_highlights, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Looks up the parent's progress bar, so the parent fragment's view must exist; this hides
        // the bar that the rounds observer and onResume show.
        ProgressBar progressBar = getParentFragment().requireView().findViewById(R.id.progressBar_Round);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The analytics instance can be null, so the screen view is logged only when it exists.
        AnalyticsTracker analytics = MainActivity.instance.appInstance;
        if (analytics != null) {
            analytics.logScreenView("RoundLeague");
        }

        ProgressBar progressBar = getParentFragment().requireView().findViewById(R.id.progressBar_Round);
        ConstraintLayout constraintHigh = requireView().findViewById(R.id.constraint_high);
        TextView scorerTV = requireView().findViewById(R.id.textView_high_topscorer);
        TextView assisterTV = requireView().findViewById(R.id.textView_high_topassister);

        // A true result is handled as a fresh load: the content is hidden behind the parent's
        // progress bar, both labels are reset and top players are requested again. A false result
        // fills the labels from the values already cached.
        if (viewModel.loadRoundFixtures(currentRoundName)) {
            progressBar.setVisibility(View.VISIBLE);
            constraintHigh.setVisibility(View.INVISIBLE);
            scorerTV.setText("Top scorer: N/A");
            assisterTV.setText("Top assist man: N/A");
            viewModel.loadTopPlayers();
        } else {
            assisterTV.setText("Top assist man: N/A");
            // Only the first cached entry is shown; a null or empty list leaves the "N/A" text set
            // just above.
            if (viewModel.topAssistsLive.getValue() != null && viewModel.topAssistsLive.getValue().size() > 0) {
                String label = "Top assist man: ";
                // The prefix, player name and opening bracket are joined here, and the team name
                // and closing bracket are handed to ConcatTextHelper with the target view. For
                // player "A" of team "B" the parts are "Top assist man: A (", "B" and ")".
                ConcatTextHelper.setConcatenatedText(label
                                .concat(viewModel.topAssistsLive.getValue().get(0).playerName)
                                .concat(" ("),
                        viewModel.topAssistsLive.getValue().get(0).teamName, ")", assisterTV);
            }
            scorerTV.setText("Top scorer: N/A");
            // Same pattern as the assist label, using the first entry of the top scorers list.
            if (viewModel.topScorersLive.getValue() != null && viewModel.topScorersLive.getValue().size() > 0) {
                String label = "Top scorer: ";
                ConcatTextHelper.setConcatenatedText(label
                                .concat(viewModel.topScorersLive.getValue().get(0).playerName)
                                .concat(" ("),
                        viewModel.topScorersLive.getValue().get(0).teamName, ")", scorerTV);
            }
        }
        ((MyApplication) requireActivity().getApplication()).setTopLabel("highlights");

        ((ManagerRoundsFragment) getParentFragment()).setupExitButton();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cleared for each new view because the previous observer was bound to the old view's
        // lifecycle; without this the check in the rounds observer would skip registration on the
        // recreated view.
        standingsObserver = null;
        // Content starts hidden and stays hidden until data arrives.
        requireView().findViewById(R.id.constraint_high).setVisibility(View.INVISIBLE);
        // Scoped to the activity, so the same model and its cached LiveData values are shared with
        // the parent and sibling tabs and survive this view being recreated.
        viewModel = new ViewModelProvider(getActivity()).get(FootballViewModel.class);

        // Step 1. Setup recyclers
        FireConfigs config = AppSettings.getInstance().getFireConfigs();

        RecyclerView hotFixturesRecy = requireView().findViewById(R.id.recy_high_hotfixtures);
        RecyclerView teamsRecy = requireView().findViewById(R.id.recy_high_teams);
        RecyclerView firstRecy = requireView().findViewById(R.id.recy_first);
        RecyclerView topTeamsRecy = requireView().findViewById(R.id.recy_topteams);
        RecyclerView surveyRecy = requireView().findViewById(R.id.recy_survey);

        hotFixturesRecy.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Teams are laid out in a three-column grid; the other lists are vertical.
        teamsRecy.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        firstRecy.setLayoutManager(new LinearLayoutManager(getActivity()));
        topTeamsRecy.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The helper also configures the survey list and returns a TypedValue whose data is used
        // below as the style resource for reading theme colors.
        TypedValue themeTypedValue = RecyclerViewSetup.setup(surveyRecy, new LinearLayoutManager(getActivity()));

        // Surface and accent colors are read from that style, defaulting to 0 when the attribute
        // is absent, and are passed to every adapter.
        int surfaceColor = getContext().obtainStyledAttributes(themeTypedValue.data,new int[] { R.attr.colorSurface })
                .getColor(0, 0);
        TypedArray a = getContext().obtainStyledAttributes(themeTypedValue.data,new int[] { R.attr.colorAccent });
        int accentColor = a.getColor(0, 0);
        a.recycle();
        // Step 2. Setup adapters
        FixtureAdapter fixturesAdapter = new FixtureAdapter((MainActivity) getActivity(), surfaceColor, accentColor, 1, new FixtureAdapter.OnFixtureClickListener() {
            // Opens the fixture screen with the league, season, round and fixture ids taken from
            // the clicked row.
            @Override public void onFixtureClick(int leagueId, int seasonId, String roundIdAlter, int fixtureId) {
                ManagerRoundsFragmentDirections.ActionToManagerFixtureFragment2 destination = ManagerRoundsFragmentDirections.actionToManagerFixtureFragment2();
                destination.setLeagueId(leagueId);
                destination.setSeasonId(seasonId);
                destination.setRoundId(roundIdAlter);
                destination.setFixtureId(fixtureId);
                Navigation.findNavController(getView()).navigate(destination);
            }
        });
        hotFixturesRecy.setAdapter(fixturesAdapter);

        TeamAdapter teamsAdapter = new TeamAdapter((MainActivity) getActivity(), surfaceColor, accentColor, new TeamAdapter.TeamSelectListener() {

            @Override
            public void onTeamSelected(int teamId) {
                // Team grid and top teams list both lead to the same team screen, carrying only
                // the team id.
                ManagerRoundsFragmentDirections.ActionToManagerTeamFragment2 destination = ManagerRoundsFragmentDirections.actionToManagerTeamFragment2();
                destination.setTeamId(teamId);
                Navigation.findNavController(requireView()).navigate(destination);
            }
        });
        teamsRecy.setAdapter(teamsAdapter);

        // popup
        SurveyPopup surveyPopup = new SurveyPopup((MainActivity) getActivity(), new SurveyPopup.SurveyListener() {
            @Override
            public void onVoted(FireSurvey survey) {
                // A vote confirmed in the popup is written through the view model's repository.
                viewModel.repository.writeSurveyVoteToDB(survey);
            }
        });

        SurveyOptionAdapter surveyAdapter = new SurveyOptionAdapter((MainActivity) getActivity(), surfaceColor, accentColor, new SurveyOptionAdapter.SurveyListener() {
            @Override
            public void onOptionClick(FireSurvey.SurveyOptions option, FireSurvey survey) {
                // The dialog is shown and then filled with the clicked option, and the survey and
                // option are stored on the popup so the vote handler has them.
                surveyPopup.dialog.show();
                TextView optionNameTV = surveyPopup.contentView.findViewById(R.id.textView_popupvote_optionName);
                ImageView optionLogoIV = surveyPopup.contentView.findViewById(R.id.imageView_popupvote_optionLogo);
                optionNameTV.setText(option.optionName);
                String optionLogo = option.optionLogo;
                // The logo flag is read from the current settings at click time, not from the
                // config captured when the view was created.
                if (AppSettings.getInstance().getFireConfigs().showLogoTeams) {
                    Picasso.get().load(optionLogo).into(optionLogoIV, null);
                }
                surveyPopup.survey = survey;
                surveyPopup.selectedOption = option;
            }
        });
        surveyRecy.setAdapter(surveyAdapter);

        // One team popup is created per view and reused for every standings row click.
        TeamPopup teamPopup = new TeamPopup(getView(), (MainActivity) getActivity());

        FirstInStandingAdapter firstInStandingAdapter = new FirstInStandingAdapter((MainActivity) getActivity(), surfaceColor, accentColor, new FirstInStandingAdapter.OnStandingClickListener() {
            @Override
            public void onStandingClick(FireStanding standing) {

                Integer teamId = standing.teamId;
                // A row without a team id does nothing.
                if(teamId!=null) {
                    // Asks for the team's details; the popup opens from the observer below once
                    // teamInfoLive delivers them.
                    viewModel.loadTeamInfo(teamId);

                    //Populates popup upon team selection
                    Observer<TeamInfo> teamObs = new Observer<TeamInfo>() {
                        @Override
                        public void onChanged(TeamInfo team) {
                            // Only this row's team is shown, not the one clicked before.
                            if (team == null || !teamId.equals(team.id)) return;
                            teamPopup.dialog.show();
                            teamPopup.populate(team, standing);
                        }
                    };
                    // All earlier observers on teamInfoLive for this view are dropped first, so a
                    // previous click's observer cannot open a second popup. The id check inside
                    // the observer matters because LiveData hands the last stored value to a new
                    // observer right away, and that value may belong to the team clicked before.
                    viewModel.teamInfoLive.removeObservers(getViewLifecycleOwner());
                    viewModel.teamInfoLive.observe(getViewLifecycleOwner(), teamObs);
                }
            }
        });

        firstRecy.setAdapter(firstInStandingAdapter);

        TopTeamAdapter topTableAdapter = new TopTeamAdapter((MainActivity) getActivity(), surfaceColor, accentColor, new TopTeamAdapter.OnTeamClickListener() {
            @Override
            public void onTeamClick(int teamId) {
                ManagerRoundsFragmentDirections.ActionToManagerTeamFragment2 destination = ManagerRoundsFragmentDirections.actionToManagerTeamFragment2();
                destination.setTeamId(teamId);
                Navigation.findNavController(requireView()).navigate(destination);
            }
        });
        topTeamsRecy.setAdapter(topTableAdapter);

        // Native ad
        TemplateView adTemplate = requireView().findViewById(R.id.nativeTemplate_high);
        boolean adLoaded = ((MainActivity) getActivity()).loadNativeAd(adTemplate, 2);
        // The ad slot is collapsed when no ad was loaded.
        if (!adLoaded) adTemplate.setVisibility(View.GONE);
        else adTemplate.setVisibility(View.VISIBLE);

        // Observers
        Observer<List<TeamInfo>> teamsObserver = new Observer<List<TeamInfo>>() {
            @Override
            public void onChanged(List<TeamInfo> teams) {
                // The whole list is replaced and fully redrawn on every update.
                teamsAdapter.teams = teams;
                teamsAdapter.notifyDataSetChanged();
            }
        };

        viewModel.teamLeaSeaLive.observe(getViewLifecycleOwner(), teamsObserver);

        MaterialCardView youtube = requireView().findViewById(R.id.cardView_high_Youtube);

        // Each tap registers a new observer on the countries list; it opens the picker on the next
        // delivered value and then removes itself, together with any other countries observers of
        // this view.
        MaterialAutoCompleteTextView countryInput = getView().findViewById(R.id.textAutoComplete_high_country);
        ManagerRoundsFragment roundsFragment = (ManagerRoundsFragment) getParentFragment();
        countryInput.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(final View v) {
                // Step 1. Observe countries
                Observer<List> countriesObserver = new Observer<List>()
                {
                    @Override public void onChanged(List countries) {
                        // When the ad launch reports true, the picker opens after a 500 ms delay
                        // instead of at once.
                        boolean adLoaded = ((MainActivity) getActivity()).handleAdLaunch(3);
                        if (adLoaded) {
                            new Handler().postDelayed(new Runnable() {
                                @Override public void run() {
                                    // The view may be gone by the time the delay ends, and the
                                    // picker needs both the view and its lifecycle owner.
                                    if (getView() == null) return;
                                    // Step 2. Open the picker after 0.5 second
                                    CountryPickerDialog dialog = new CountryPickerDialog((MainActivity) getActivity(), getView(), roundsFragment);
                                    dialog.show();
                                    // The picker and its adapter both receive the same countries
                                    // list after the dialog is shown.
                                    dialog.countries = countries;
                                    dialog.adapter.fireCountries = countries;

                                    // Step 3. In the end disconnect the "observers"
                                    viewModel.countriesLive.removeObservers(getViewLifecycleOwner());
                                }
                            }, 500);
                        } else {
                            // Step 2. Open the picker right away
                            CountryPickerDialog dialog = new CountryPickerDialog((MainActivity) getActivity(), getView(), roundsFragment);
                            dialog.show();
                            dialog.countries = countries;
                            dialog.adapter.fireCountries = countries;

                            // Step 3. In the end disconnect the "observers"
                            viewModel.countriesLive.removeObservers(getViewLifecycleOwner());
                        }
                    }
                };

                viewModel.countriesLive.observe(getViewLifecycleOwner(), countriesObserver);

            }
        });
        // Mirrors the search query into the country field, for example after a country is chosen
        // in the picker.
        Observer<String> queryObserver = new Observer<String>() {
            @Override
            public void onChanged(String query) {
                countryInput.setText(query);
            }
        };

        viewModel.searchQueryLive.observe(getViewLifecycleOwner(), queryObserver);

        // League Filter
        MaterialAutoCompleteTextView leagueInput = getView().findViewById(R.id.textAutoComplete_high_league);
        MaterialAutoCompleteTextView seasonInput = getView().findViewById(R.id.textAutoComplete_high_season);

        LeagueSeasonUpdater leagueSeasonUpdater = new LeagueSeasonUpdater(this, leagueInput, seasonInput);
        // A second observer on the same query stream updates the league and season fields from
        // this fragment's state.
        viewModel.searchQueryLive.observe(getViewLifecycleOwner(), leagueSeasonUpdater);

        Observer<Integer> seasonObserver = new Observer<Integer>() {
            @Override public void onChanged(Integer seasonId) {
                // A season id of 0 triggers no load; any other value reloads rounds, which feeds
                // the rounds observer below, and loads teams for the current league and season.
                if (seasonId != 0 ) {
                    viewModel.loadRounds();
                    viewModel.loadTeamsByLeagueSeason(viewModel.leagueIdLive.getValue(), viewModel.seasonLive.getValue());
                }
            }
        };
        viewModel.seasonLive.observe(getViewLifecycleOwner(), seasonObserver);
        // Receives the tab's adapters and lists so the observers it creates can fill them.
        Observer<List<RoundInfo>> roundsObserver = new HighlightsHolder(config, fixturesAdapter, firstRecy, firstInStandingAdapter, topTeamsRecy, surveyRecy, surveyAdapter) {
            @Override
            public void onChanged(List<RoundInfo> rounds) {
                TextView nextRoundNameTV = requireView().findViewById(R.id.textView_high_nextRoundName);
                TextView nextRoundDateTV = requireView().findViewById(R.id.textView_high_nextRoundDate);

                // Read on every update and compared case-insensitively: "league" enables the
                // season-finished text, "Cup" hides the standing card and adds a note about the
                // final.
                String leagueType = viewModel.selectedLeague.leagueType;

                // Determine the next round
                nextRoundName = viewModel.liveRound;
                if (nextRoundName.isEmpty()) {
                    nextRoundName = viewModel.upcomingRound;
                    if (nextRoundName.isEmpty()) {
                        nextRoundName = viewModel.ongoingRound;
                        if (nextRoundName.isEmpty())
                            nextRoundName = "-";
                    }
                }
                nextRoundNameTV.setText("Next round: ".concat(nextRoundName));

                // With no next round, the last round of the list is used for fixtures; an empty
                // rounds list leaves the current round empty.
                if (nextRoundName.equals("-")) {
                    if (rounds.size() >= 1)
                        currentRoundName = rounds.get(rounds.size() - 1).roundName;
                    else currentRoundName = "";
                } else currentRoundName = nextRoundName;

                // Despite the name, this holds the current calendar year.
                int nextSeason = Calendar.getInstance().get(Calendar.YEAR);

                // A league with no next round is treated as finished only when the current year is
                // more than one past the season year. For season S this shows "season finished" in
                // year S+2, but not in year S+1.
                if ((leagueType.equalsIgnoreCase("league") && (nextRoundName.equals("-") && nextSeason > viewModel.seasonLive.getValue() + 1))) {
                    String label = "Next round: ".concat("season finished");
                    nextRoundNameTV.setText(label);
                }

                // These three loads run on every rounds update, including updates from a season
                // change.
                viewModel.loadRoundFixtures(currentRoundName);

                viewModel.loadTopPlayers();
                viewModel.loadStandings();

                // The date line is hidden when there is no next round; otherwise it is filled from
                // the first round matching name, league and season.
                if (nextRoundName.equals("-")) nextRoundDateTV.setVisibility(View.GONE);
                else {
                    nextRoundDateTV.setVisibility(View.VISIBLE);
                    for (RoundInfo roundInfo : rounds) {
                        if (roundInfo.roundName.equals(nextRoundName) && roundInfo.leagueId == viewModel.leagueIdLive.getValue() && roundInfo.seasonYear == viewModel.seasonLive.getValue()) {
                            DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(getActivity());
                            // Round start and end are in seconds and are scaled to milliseconds,
                            // then formatted with the device's date format.
                            String startDate = dateFormat.format(new Date(roundInfo.dateStart * 1000L));
                            String endDate = dateFormat.format(new Date(roundInfo.dateEnd * 1000L));
                            // When both ends format to the same day, only one date is shown;
                            // otherwise the label reads "start - end".
                            if (!startDate.equalsIgnoreCase(endDate)) endDate = startDate.concat(" - ").concat(endDate);
                            else endDate = startDate;

                            String dateLabel = "when: ".concat(endDate);
                            nextRoundDateTV.setText(dateLabel);
                            break;
                        }
                    }
                }

                MaterialCardView standing = requireView().findViewById(R.id.cardView_high_standing);
                ImageView standingContainer = requireView().findViewById(R.id.imageView_high_standingDecorator);

                // Cups have no table, so the standing card and its decorator are hidden for them.
                if (leagueType.equalsIgnoreCase("Cup")) {
                    standing.setVisibility(View.GONE);
                    standingContainer.setVisibility(View.GONE);
                } else {
                    standing.setVisibility(View.VISIBLE);
                    standingContainer.setVisibility(View.VISIBLE);
                }

                TextView seasonYear = requireView().findViewById(R.id.textView_high_season);
                TextView seasonStart = requireView().findViewById(R.id.textView_high_seasonStart);
                TextView seasonEnd = requireView().findViewById(R.id.textView_high_seasonEnd);

                ConstraintLayout constraintLayout = requireView().findViewById(R.id.constraint_high);
                // Content is hidden and the parent's progress bar is shown while the summary and
                // survey are fetched; onPause hides the bar again.
                constraintLayout.setVisibility(View.INVISIBLE);

                ProgressBar progressBar = getParentFragment().requireView().findViewById(R.id.progressBar_Round);
                progressBar.setVisibility(View.VISIBLE);

                // Fetches the standing summary
                MutableLiveData liveData = new MutableLiveData<>();
                viewModel.repository.inquiryStandingSummary(viewModel.selectedLeague.leagueId)
                        .subscribe(new StandingSummaryCallback(viewModel, liveData));
                liveData.observe(getViewLifecycleOwner(), new StandingSummaryObserver(this));

                //Fetches Survey
                MutableLiveData liveData_surveyy = new MutableLiveData<>();
                // The survey follows the same pattern, keyed by the selected league's id.
                viewModel.repository.inquirySurvey(viewModel.selectedLeague.leagueId)
                        .subscribe(new SurveyCallback(viewModel, liveData_surveyy));
                liveData_surveyy.observe(getViewLifecycleOwner(), new SurveyObserver(this));

                //Fetches season start and end date
                for (FireSeason season : viewModel.seasonsLive.getValue()) {

                    if (season.seasonYear == viewModel.seasonLive.getValue() && season.leagueId == viewModel.selectedLeague.leagueId) {

                        Calendar calendar = Calendar.getInstance();
                        // Season start and end are already in milliseconds, unlike the round dates
                        // above, which are in seconds.
                        calendar.setTimeInMillis(season.seasonStartDateNumb);
                        calendar.get(Calendar.YEAR);
                        calendar.setTimeInMillis(season.seasonEndDateNumb);
                        int endYear = calendar.get(Calendar.YEAR);
                        int year = season.seasonYear;

                        // A season ending after its start year is shown as two years: season S
                        // ending in year S+1 reads "Season: S/S+1".
                        if (endYear > year) {
                            seasonYear.setText("Season: ".concat(String.valueOf(year).concat("/").concat(String.valueOf(endYear))));
                        } else {
                            seasonYear.setText("Season: ".concat(String.valueOf(year)));
                        }

                        // Records which season year the user viewed, when analytics exists.
                        AnalyticsTracker analitycs = MainActivity.instance.appInstance;
                        String label = String.valueOf(season.seasonYear);
                        if (analitycs != null)
                            analitycs.logInvolvement("SeasonInvolved",label);

                        // The start and end labels name the first and last rounds, so they are set
                        // only for a non-empty list.
                        if (rounds.size() > 0) {

                            String start = DateUtils.formatDateTime(getActivity(), season.seasonStartDateNumb, DateUtils.FORMAT_SHOW_DATE);
                            seasonStart.setText("Start: ".concat(start) + " (" + rounds.get(0).roundName + ")");

                            // The end date is formatted with the year flag, while the start uses
                            // the date flag.
                            String end = DateUtils.formatDateTime(getActivity(), season.seasonEndDateNumb, DateUtils.FORMAT_SHOW_YEAR);
                            seasonEnd.setText("End: ".concat(end) + " (" + rounds.get(rounds.size() - 1).roundName + ")");

                            // A cup whose last known round is not named "Final" gets a note that
                            // the final is still to be planned.
                            if (leagueType.equalsIgnoreCase("Cup") && (!rounds.get(rounds.size() - 1).roundName.equalsIgnoreCase("Final")))
                                seasonEnd.setText("End: ".concat(end) + " (" + rounds.get(rounds.size() - 1).roundName + ", final to be planned)");

                        }

                        // The standings observer is registered once per view. The
                        // field stops every later rounds update from adding another one.
                        if (standingsObserver == null) {
                            // The observer also receives the current calendar year computed above.
                            standingsObserver = new StandingsObserver(this, nextSeason);
                            viewModel.standingsLive.observe(getViewLifecycleOwner(), standingsObserver);
                        }

                        // Replaced on each update, so the card always refers to the season matched
                        // most recently.
                        youtube.setOnClickListener(new YouTubeClickListener(this, season));

                        break;
                    }
                }

            }
        };

        // Registered last, after every adapter and field it uses has been set up.
        viewModel.roundsLive.observe(getViewLifecycleOwner(), roundsObserver);

    }

    /**
     * Rounds observer of the highlights tab; the observers it creates reach the tab's views and
     * adapters through it.
     */
    public abstract class HighlightsHolder implements Observer<List<RoundInfo>> {
        /**
         * Reference to the enclosing fragment, so the created observers can reach its fields and
         * view model.
         */
        public final RoundHighlightsFragment fragment = RoundHighlightsFragment.this;
        /**
         * Config read from AppSettings once, when the view was created.
         */
        public final FireConfigs settings;
        public final FixtureAdapter adapter;
        /**
         * Holds the first-in-standing list passed in from onViewCreated.
         */
        public final View winnersView;
        public final FirstInStandingAdapter firstInAdapter;
        /**
         * Holds the top-teams list.
         */
        public final View topTeamsView;
        /**
         * Holds the survey list, paired with the survey adapter below.
         */
        public final View surveyView;
        public final SurveyOptionAdapter surveyAdapter;

        /**
         * Subclasses must implement onChanged; the anonymous rounds observer in onViewCreated is
         * the one shown.
         */
        public HighlightsHolder(FireConfigs settings, FixtureAdapter adapter, View winnersView, FirstInStandingAdapter firstInAdapter,
                                View topTeamsView, View surveyView, SurveyOptionAdapter surveyAdapter) {
            this.settings = settings;
            this.adapter = adapter;
            this.winnersView = winnersView;
            this.firstInAdapter = firstInAdapter;
            this.topTeamsView = topTeamsView;
            this.surveyView = surveyView;
            this.surveyAdapter = surveyAdapter;
        }
    }
}
