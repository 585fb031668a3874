/*
 * Shows one fixture's summary tab inside a parent fixture screen. It gets the match from a view
 * model scoped to the parent fragment. When the view is created, the tab hides the score-breakdown
 * rows and registers observers for the fixture detail, the predictions and the odds. Each time the
 * fixture detail changes, one observer fills the league, date, venue, status, teams, scores, best
 * players and scorers, then hides the parent's progress bar. Tapping the prediction, odds and
 * best-player cards switches the parent's ViewPager2 to another page. A missing or empty fixture
 * opens a no-connection dialog through the static helper.
 */
package com.miravex.sat28tech.footballalmanac.UI.Fixture.tabs;

import app.api.model.MatchDetail;
import callbacks.DialogDismissListener;
import app.fixture.callbacks.FixtureAdviceObserver;
import app.fixture.callbacks.FixtureOddsObserver;
import app.manager.fixture.FixtureViewModel;
import app.sync.AppSettings;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.card.MaterialCardView;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireConfigs;
import com.miravex.sat28tech.footballalmanac.MainActivity;
import com.miravex.sat28tech.footballalmanac.MyApplication;
import com.miravex.sat28tech.footballalmanac.R;
import com.miravex.sat28tech.footballalmanac.UI.Fixture.ManagerFixtureFragment;
import com.squareup.picasso.Picasso;

import tasks.AnalyticsTracker;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Tab fragment for the summary page, hosted inside a parent fragment. Its view model, progress bar
 * and pager all belong to that parent, so it must not be shown without one.
 */
public class FixtureSummaryFragment extends Fragment {

    public String homeTeamText = "";
    public String awayTeamText = "";
    public String venueText = "";
    public String dateText = "";
    public String statusText = "";
    public String scoreText = "";

    public FixtureViewModel fixtureViewModel;

    /**
     * Position of the fixture that is read in every snapshot's fixtures list. All summary fields
     * come from this one entry.
     */
    public static final int DEFAULT_INDEX = 0;

    public FixtureSummaryFragment() {
        // Required empty public constructor
    }

    /**
     * The summary observer; the cards' click listeners reach this tab through fragment.
     */
    public abstract class SummaryClickHost implements Observer<FixtureViewModel.FixtureSnapshot> {
        /**
         * Bound to the enclosing fragment when an observer instance is created. Listeners receive
         * the observer as `this`, so through this field they reach the same tab that registered
         * it.
         */
        public final FixtureSummaryFragment fragment = FixtureSummaryFragment.this;
    }

    /**
     * Only inflates the layout. All lookups and observers are set up in onViewCreated, which runs
     * after this returns a view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        return inflater.inflate(R.layout.fragment_fixture_summary, container, false);
    }


    /**
     * Logs a screen view and sets the application's top label each time the tab comes to the
     * front, not only the first time it is created.
     */
    @Override
    public void onResume() {
        super.onResume();

        // The tracker held by the activity's static instance can be null, so logging is skipped
        // rather than failing.
        AnalyticsTracker analytics = MainActivity.instance.appInstance;
        if (analytics != null) analytics.logScreenView("FixtureSummary");

        ((MyApplication) requireActivity().getApplication()).setTopLabel("summary");

    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoping the ViewModelProvider to the parent fragment gives every tab under that parent
        // the same FixtureViewModel and the same LiveData. getParentFragment() must be non-null
        // here.
        fixtureViewModel = new ViewModelProvider(getParentFragment()).get(FixtureViewModel.class);


        // The regular-time row starts hidden. Only a snapshot whose status code shows the match
        // went past regular time makes it visible, further down in the observer.
        TextView homeRegular = requireView().findViewById(R.id.textView_fixsum_homeRegular);
        TextView awayRegular = requireView().findViewById(R.id.textView_fixsum_awayRegular);
        TextView vsRegular = requireView().findViewById(R.id.textView_fixsum_vsRegular);
        TextView statusRegular = requireView().findViewById(R.id.textView_fixsum_statusRegular);
        homeRegular.setVisibility(View.GONE);
        awayRegular.setVisibility(View.GONE);
        vsRegular.setVisibility(View.GONE);
        statusRegular.setVisibility(View.GONE);

        // The extra-time row starts hidden and is shown for the same status codes as the
        // regular-time row.
        TextView homeExtra = requireView().findViewById(R.id.textView_fixsum_homeExtra);
        TextView awayExtra = requireView().findViewById(R.id.textView_fixsum_awayExtra);
        TextView vsExtra = requireView().findViewById(R.id.textView_fixsum_vsExtra);
        TextView statusExtra = requireView().findViewById(R.id.textView_fixsum_statusExtra);
        homeExtra.setVisibility(View.GONE);
        awayExtra.setVisibility(View.GONE);
        vsExtra.setVisibility(View.GONE);
        statusExtra.setVisibility(View.GONE);

        // The penalties row starts hidden and is shown only for the shoot-out codes PEN and P.
        TextView homePenalties = requireView().findViewById(R.id.textView_fixsum_homePenalties);
        TextView awayPenalties = requireView().findViewById(R.id.textView_fixsum_awayPenalties);
        TextView vsPenalties = requireView().findViewById(R.id.textView_fixsum_vsPenalties);
        TextView statusPenalties = requireView().findViewById(R.id.textView_fixsum_statusPenalties);
        homePenalties.setVisibility(View.GONE);
        awayPenalties.setVisibility(View.GONE);
        vsPenalties.setVisibility(View.GONE);
        statusPenalties.setVisibility(View.GONE);

        // The highlights card stays hidden until a snapshot reports a finished match (AET, PEN or
        // FT).
        MaterialCardView youtubeCard = requireView().findViewById(R.id.cardView_high_Youtube);
        youtubeCard.setVisibility(View.GONE);

        // These two cards get their click listeners inside the observer, because the listeners
        // need the current snapshot.
        MaterialCardView homeCard = requireView().findViewById(R.id.cardView_fixsum_home);
        MaterialCardView awayCard = requireView().findViewById(R.id.cardView_fixsum_away);

        //view TeamDetail
        final Observer<FixtureViewModel.FixtureSnapshot> sumObserver = new SummaryClickHost() {
            // Runs on the main thread for each new fixture detail. It redraws the whole summary
            // from the snapshot, so a later snapshot overwrites the texts set by an earlier one.
            @Override
            public void onChanged(FixtureViewModel.FixtureSnapshot snapshot) {

                // The progress bar lives in the parent's view, not in this tab's layout. It is
                // hidden only when a snapshot renders fully or an error dialog is shown.
                ProgressBar progressBar = getParentFragment().getView().findViewById(R.id.progressBar_Fixture);

                // Three cases lead to the no-connection dialog instead of rendering: a null
                // snapshot, a null or empty fixtures list, or a null first fixture.
                if (snapshot != null) {

                    if (snapshot.fixtures == null || snapshot.fixtures.isEmpty()) { showNoConnectionDialog(FixtureSummaryFragment.this); }
                    else {
                        // Only the first fixture is checked for null. After this,
                        // snapshot.events.get(0) is read with no such check.
                        if (snapshot.fixtures.get(DEFAULT_INDEX) == null) { showNoConnectionDialog(FixtureSummaryFragment.this); }
                        else {

                            //best for home
                            float rating = 0;
                            // Picks the highest-rated home player. The best rating starts at 0 and
                            // the comparison is strict, so ties keep the earlier player. For
                            // example, ratings "7.1", "7.4", "7.4" select the second player. If no
                            // rating parses above 0, the text stays "-".
                            String nameBestHomePlayer = "-";
                            // Players whose games or rating is null are skipped before parsing.
                            for (MatchDetail.PlayerStats playerStat : snapshot.events.get(0).homePlayerStat) {
                                if (playerStat.games!=null && playerStat.games.rating!=null) {
                                    try {
                                        // Ratings arrive as strings. A value that doesn't parse is
                                        // logged by the catch below and ignored, and the loop goes
                                        // on.
                                        float r = Float.parseFloat(playerStat.games.rating);
                                        if (r > rating) {
                                            rating = r;
                                            nameBestHomePlayer = playerStat.name;
                                        }
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            ((TextView) getView().findViewById(R.id.textView_fixsum_bestHome)).setText(nameBestHomePlayer);

                            //best for away
                            rating = 0;
                            // The same variable is reset and reused for the away side. Both the
                            // rating and the name must be reset here, or the home winner would
                            // carry over.
                            nameBestHomePlayer = "-";
                            // Same selection as the home loop, run over the away player stats of
                            // the first events entry.
                            for (MatchDetail.PlayerStats playerStat : snapshot.events.get(0).awayPlayerStat) {
                                if (playerStat.games!=null && playerStat.games.rating!=null) {
                                    try {
                                        float r = Float.parseFloat(playerStat.games.rating);
                                        if (r > rating) {
                                            rating = r;
                                            nameBestHomePlayer = playerStat.name;
                                        }
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            ((TextView) getView().findViewById(R.id.textView_fixsum_bestAway)).setText(nameBestHomePlayer);


                            //analytics watching Fixture
                            String fixtureAction = snapshot.fixtures.get(DEFAULT_INDEX).leagueName + " (" + snapshot.fixtures.get(DEFAULT_INDEX).leagueId + ")/" +
                                    snapshot.fixtures.get(DEFAULT_INDEX).seasonYear + "/" +
                                    snapshot.fixtures.get(DEFAULT_INDEX).roundName + "/" +
                                    snapshot.fixtures.get(DEFAULT_INDEX).idFixture + "/" +
                                    snapshot.fixtures.get(DEFAULT_INDEX).homeName + "-" + snapshot.fixtures.get(DEFAULT_INDEX).awayName;

                            // Builds one analytics action in the form "league
                            // (leagueId)/season/round/fixtureId/home-away". It then logs each
                            // team, the league and the season as separate involvement events.
                            AnalyticsTracker analytics = MainActivity.instance.appInstance;
                            if (analytics != null) {
                                analytics.logSummary("FixtureDett", fixtureAction);
                                analytics.logInvolvement("TeamInvolved", snapshot.fixtures.get(DEFAULT_INDEX).homeName);
                                analytics.logInvolvement("TeamInvolved", snapshot.fixtures.get(DEFAULT_INDEX).awayName);
                                analytics.logInvolvement("LeagueInvolved", snapshot.fixtures.get(DEFAULT_INDEX).leagueName);
                                analytics.logInvolvement("SeasonInvolved", String.valueOf(snapshot.fixtures.get(DEFAULT_INDEX).seasonYear));
                            }


                            //league
                            TextView leagueName = FixtureSummaryFragment.this.requireView().findViewById(R.id.textView_fixsum_leagueName);
                            // Shortens long competition names for display. "UEFA Champions League"
                            // becomes "Champions League", and "World Cup - Qualification" becomes
                            // "WC Qualif.".
                            leagueName.setText(snapshot.fixtures.get(DEFAULT_INDEX).leagueName.replace("UEFA ", "").replace("World Cup - Qualification", "WC Qualif."));
                            ImageView logoLeague = FixtureSummaryFragment.this.requireView().findViewById(R.id.imageView_fixsum_keagueLogo);
                            String imageUrl = snapshot.fixtures.get(DEFAULT_INDEX).leagueLogo;

                            // Remote config flags decide whether logos load. The league logo is
                            // hidden when its flag is off. Team logos are left as they are when
                            // their flag is off.
                            FireConfigs fireConfigs = AppSettings.getInstance().fireConfigs;
                            // Picasso loads the image asynchronously into the ImageView. The null
                            // callback means load results are not observed.
                            if (fireConfigs.showLogoLeague) Picasso.get().load(imageUrl).into(logoLeague, null);
                            else logoLeague.setVisibility(View.GONE);


                            //round
                            TextView textViewFixsumRound = FixtureSummaryFragment.this.requireView().findViewById(R.id.textView_fixsum_round);
                            textViewFixsumRound.setText(snapshot.fixtures.get(DEFAULT_INDEX).roundName);

                            //date
                            TextView textViewFixsumDate = FixtureSummaryFragment.this.requireView().findViewById(R.id.textView_fixsum_date);
                            // Formats in the device's default locale and time zone, for example
                            // "05/03/2024 20:45". The same Date is passed to the highlights
                            // listener below.
                            DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
                            // The cast to long comes before the multiplication, so the result is
                            // computed in long. A seconds value near 1,700,000,000 times 1000
                            // would overflow an int.
                            Date fixtureDate = new Date((long) (snapshot.fixtures.get(DEFAULT_INDEX).dateNumb) * 1000L); // *1000 is to convert seconds to milliseconds
                            textViewFixsumDate.setText(dateFormat.format(fixtureDate));

                            //venue
                            TextView textViewFixsumVenue = FixtureSummaryFragment.this.requireView().findViewById(R.id.textView_fixsum_venue);
                            // The venue is "stadium - location" when both are present and only the
                            // stadium when the location is null. With no stadium name, the view
                            // keeps its previous text.
                            if (snapshot.fixtures.get(DEFAULT_INDEX).stadiumName != null) {
                                if (snapshot.fixtures.get(DEFAULT_INDEX).stadiumLocation != null) {
                                    textViewFixsumVenue.setText(snapshot.fixtures.get(DEFAULT_INDEX).stadiumName.concat(" - ").concat(snapshot.fixtures.get(DEFAULT_INDEX).stadiumLocation));
                                } else {
                                    textViewFixsumVenue.setText(snapshot.fixtures.get(DEFAULT_INDEX).stadiumName);
                                }
                            }

                            //status
                            TextView textViewFixsumStatus = FixtureSummaryFragment.this.requireView().findViewById(R.id.textView_fixsum_status);
                            // The API's status description is shown first. For PEN and AET it is
                            // replaced by a localized string resource.
                            textViewFixsumStatus.setText(snapshot.fixtures.get(DEFAULT_INDEX).statusDesc);
                            // statusCode is dereferenced here and in the regex checks below, so
                            // these lines rely on it being non-null.
                            if (snapshot.fixtures.get(DEFAULT_INDEX).statusCode.equalsIgnoreCase("PEN"))
                                textViewFixsumStatus.setText(R.string.MatchFinishedPenalty);
                            if (snapshot.fixtures.get(DEFAULT_INDEX).statusCode.equalsIgnoreCase("AET"))
                                textViewFixsumStatus.setText(R.string.MatchFinishedExtratime);

                            TextView minutiElapsed = FixtureSummaryFragment.this.requireView().findViewById(R.id.textView_fixsum_elapsed);
                            // Shows the elapsed minute, for example "(67')". The text is cleared
                            // when there is none, so a stale minute from a previous snapshot does
                            // not remain.
                            if (snapshot.fixtures.get(DEFAULT_INDEX).elapsed != null)
                                minutiElapsed.setText("(".concat(String.valueOf(snapshot.fixtures.get(DEFAULT_INDEX).elapsed)).concat("')"));
                            else minutiElapsed.setText("");


                            //teams
                            TextView homedetail = FixtureSummaryFragment.this.requireView().findViewById(R.id.textView_fixsum_homedetail);
                            TextView homeName = FixtureSummaryFragment.this.requireView().findViewById(R.id.textView_fixsum_homeName);
                            homeName.setText(snapshot.fixtures.get(DEFAULT_INDEX).homeName);
                            homedetail.setText(snapshot.fixtures.get(DEFAULT_INDEX).homeName);
                            ImageView logoHome = FixtureSummaryFragment.this.requireView().findViewById(R.id.imageView_fixsum_homeLogo);
                            imageUrl = snapshot.fixtures.get(DEFAULT_INDEX).homeLogo;

                            if (fireConfigs.showLogoTeams) Picasso.get().load(imageUrl).into(logoHome, null);


                            // The displayed score adds the shoot-out goals to the final score when
                            // penalties exist. For example, a final of 1 with 4 penalties shows 5.
                            // With no final score, "?" is shown.
                            TextView homeResult = FixtureSummaryFragment.this.requireView().findViewById(R.id.textView_fixsum_homeResult);
                            if (snapshot.fixtures.get(DEFAULT_INDEX).scoreHomeFinal != null) {
                                if (snapshot.fixtures.get(DEFAULT_INDEX).scoreHomePenalties != null) {
                                    Integer goals = snapshot.fixtures.get(DEFAULT_INDEX).scoreHomeFinal + snapshot.fixtures.get(DEFAULT_INDEX).scoreHomePenalties;
                                    homeResult.setText(String.valueOf(goals));
                                } else {
                                    homeResult.setText(String.valueOf(snapshot.fixtures.get(DEFAULT_INDEX).scoreHomeFinal));
                                }
                            } else homeResult.setText("?");

                            TextView homeScorersTextView = FixtureSummaryFragment.this.requireView().findViewById(R.id.textView_fixsum_homeScorers);

                            TextView awayName = FixtureSummaryFragment.this.requireView().findViewById(R.id.textView_fixsum_awayName);
                            TextView awaydetail = FixtureSummaryFragment.this.requireView().findViewById(R.id.textView_fixsum_awaydetail);
                            ImageView logoAway = FixtureSummaryFragment.this.requireView().findViewById(R.id.imageView_fixsum_awayLogo);
                            imageUrl = snapshot.fixtures.get(DEFAULT_INDEX).awayLogo;

                            if (fireConfigs.showLogoTeams) Picasso.get().load(imageUrl).into(logoAway, null);
                            awayName.setText(snapshot.fixtures.get(DEFAULT_INDEX).awayName);
                            awaydetail.setText(snapshot.fixtures.get(DEFAULT_INDEX).awayName);

                            TextView awayResult = FixtureSummaryFragment.this.requireView().findViewById(R.id.textView_fixsum_awayResult);
                            // Away score, built the same way as the home score from the away final
                            // and away penalties fields.
                            if (snapshot.fixtures.get(DEFAULT_INDEX).scoreawayFinal != null) {
                                if (snapshot.fixtures.get(DEFAULT_INDEX).scoreawayPenalties != null) {
                                    Integer goals = snapshot.fixtures.get(DEFAULT_INDEX).scoreawayFinal + snapshot.fixtures.get(DEFAULT_INDEX).scoreawayPenalties;
                                    awayResult.setText(String.valueOf(goals));
                                } else {
                                    awayResult.setText(String.valueOf(snapshot.fixtures.get(DEFAULT_INDEX).scoreawayFinal));
                                }
                            } else awayResult.setText("?");


                            TextView awayScorersTextView = FixtureSummaryFragment.this.requireView().findViewById(R.id.textView_fixsum_awayScorers);


                            //referee
                            TextView referee = FixtureSummaryFragment.this.requireView().findViewById(R.id.textView_fixsum_referee);
                            // With no referee the view is hidden rather than emptied. Nothing here
                            // makes it visible again for a later snapshot.
                            if (snapshot.fixtures.get(DEFAULT_INDEX).referee != null) {
                                referee.setText("Referee: ".concat(snapshot.fixtures.get(DEFAULT_INDEX).referee));
                            } else referee.setVisibility(View.GONE);


                            //AET case
                            if (snapshot.fixtures.get(DEFAULT_INDEX).statusCode.matches("AET|PEN|ET|P|BT")) {
                                // String.matches needs the whole code to match, so only the exact
                                // codes AET, PEN, ET, P or BT show the regular-time and extra-time
                                // rows. For example, "PEN" matches and "1H" does not.
                                homeRegular.setVisibility(View.VISIBLE);
                                awayRegular.setVisibility(View.VISIBLE);
                                vsRegular.setVisibility(View.VISIBLE);
                                statusRegular.setVisibility(View.VISIBLE);
                                // The regular-time row takes its numbers from the second-half
                                // score fields.
                                homeRegular.setText(String.valueOf(snapshot.fixtures.get(DEFAULT_INDEX).scoreHomeSecondHalf));
                                awayRegular.setText(String.valueOf(snapshot.fixtures.get(DEFAULT_INDEX).scoreawaySecondHalf));

                                homeExtra.setVisibility(View.VISIBLE);
                                awayExtra.setVisibility(View.VISIBLE);
                                vsExtra.setVisibility(View.VISIBLE);
                                statusExtra.setVisibility(View.VISIBLE);
                                homeExtra.setText(String.valueOf(snapshot.fixtures.get(DEFAULT_INDEX).scoreHomeExtraTime));
                                awayExtra.setText(String.valueOf(snapshot.fixtures.get(DEFAULT_INDEX).scoreawayExtraTime));
                            }
                            //PENALTY case
                            if (snapshot.fixtures.get(DEFAULT_INDEX).statusCode.matches("PEN|P")) {
                                // For PEN or P this block runs after the one above, so a shoot-out
                                // shows all three rows: regular, extra time and penalties.
                                homePenalties.setVisibility(View.VISIBLE);
                                awayPenalties.setVisibility(View.VISIBLE);
                                vsPenalties.setVisibility(View.VISIBLE);
                                statusPenalties.setVisibility(View.VISIBLE);
                                homePenalties.setText(String.valueOf(snapshot.fixtures.get(DEFAULT_INDEX).scoreHomePenalties));
                                awayPenalties.setText(String.valueOf(snapshot.fixtures.get(DEFAULT_INDEX).scoreawayPenalties));
                            }


                            //team clickListener
                            homeCard.setOnClickListener(new HomeTeamClickListener(this, snapshot));
                            awayCard.setOnClickListener(new AwayTeamClickListener(this, snapshot));


                            //youtubeCard
                            youtubeCard.setOnClickListener(new YouTubeShareClickListener(this, fixtureDate, snapshot ));

                            // The highlights card becomes visible only for AET, PEN or FT. Its
                            // click listener is attached for every snapshot, but it can only be
                            // tapped once the card is shown.
                            if (snapshot.fixtures.get(DEFAULT_INDEX).statusCode.matches("AET|PEN|FT")) { youtubeCard.setVisibility(View.VISIBLE); }


                            ArrayList<SummaryRow> homeGoals = new ArrayList<>();
                            ArrayList<SummaryRow> awayGoals = new ArrayList<>();

                            // Collects goal events from the first events entry. Events that aren't
                            // goals, and events with a null or non-positive elapsed minute, are
                            // dropped.
                            for (MatchDetail.MatchEvent event : snapshot.events.get(0).events) {
                                if (event.type.equalsIgnoreCase("goal") && event.time.elapsed != null && event.time.elapsed > 0) {
                                    //estraggo l'evento di un goal

                                    SummaryRow goal = new SummaryRow(this);
                                    goal.label = event.player.name;
                                    // The minute shown adds stoppage time. For example, elapsed 90
                                    // with extra 3 gives 93.
                                    goal.count = event.time.elapsed;
                                    if (event.time.extra != null) goal.count = goal.count + event.time.extra;
                                    // These flags mark the goal as a penalty, a missed penalty or
                                    // an own goal. The own-goal test is a case-sensitive substring
                                    // check for "Own".
                                    goal.highlighted = event.detail.equalsIgnoreCase("penalty");
                                    goal.expanded = event.detail.equalsIgnoreCase("missed penalty");
                                    goal.selected = event.detail.contains("Own");

                                    // isHomeTeam sends each goal to the home list or the away
                                    // list.
                                    if (event.isHomeTeam) homeGoals.add(goal);
                                    else awayGoals.add(goal);
                                }
                            }


                            // Each side's scorer text starts with "Goals  " and adds one line per
                            // goal, for example "Player: 93(P)". With no goals it shows a single "
                            // - " line.
                            String goalString = "Goals".concat("  ");

                            if (homeGoals.size() > 0) {
                                for (SummaryRow goal : homeGoals) {

                                    // The separator comes from the JVM's line.separator property.
                                    // It is added before each entry, so the text never ends with a
                                    // blank line.
                                    goalString = goalString + System.getProperty("line.separator");
                                    goalString = goalString + goal.label;
                                    goalString = goalString + ": ";
                                    goalString = goalString + String.valueOf(goal.count);
                                    // Suffix order is fixed: penalty "(P)", then own goal "(O)",
                                    // then "(P missed)".
                                    if (goal.highlighted) goalString = goalString.concat("(P)");
                                    if (goal.selected) goalString = goalString.concat("(O)");
                                    if (goal.expanded) goalString = goalString.concat("(P missed)");
                                }
                            } else {
                                goalString = goalString + System.getProperty("line.separator");
                                goalString = goalString + " - ";
                            }


                            homeScorersTextView.setText(goalString);




                            // The builder restarts for the away side so that home goals are not
                            // repeated in the away text.
                            goalString = "Goals".concat("  ");

                            if (awayGoals.size() > 0) {
                                for (SummaryRow goal : awayGoals) {

                                    goalString = goalString + System.getProperty("line.separator");
                                    goalString = goalString + goal.label;
                                    goalString = goalString + ": ";
                                    goalString = goalString + String.valueOf(goal.count);
                                    if (goal.highlighted) goalString = goalString.concat("(P)");
                                    if (goal.selected) goalString = goalString.concat("(O)");
                                    if (goal.expanded) goalString = goalString.concat("(P missed)");
                                }
                            } else {
                                goalString = goalString + System.getProperty("line.separator");
                                goalString = goalString + " - ";
                            }



                            awayScorersTextView.setText(goalString);


                             // Reached only after every field has been set. An exception earlier
                             // in rendering leaves the parent's progress bar showing.
                             progressBar.setVisibility(View.GONE);

                        }
                    }
                } else {
                    showNoConnectionDialog(FixtureSummaryFragment.this);
                }
            }
        };
        // Tied to the view lifecycle owner, so the observer is removed when this view is destroyed
        // and re-added when it is created again.
        fixtureViewModel.fixtureDetail.observe(getViewLifecycleOwner(), sumObserver);

        //view Advice
        final FixtureAdviceObserver adviceObserver = new FixtureAdviceObserver(this);
        fixtureViewModel.predictions.observe(getViewLifecycleOwner(), adviceObserver);

        MaterialCardView predictionCard = getView().findViewById(R.id.cardView_fixsum_prediction);
        // Switches the parent's pager to page index 5. Posting the change runs it after the
        // current click has finished, and the true argument animates the scroll.
        predictionCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast requires the parent to be a ManagerFixtureFragment whose view holds
                // viewPager_fixture.
                ManagerFixtureFragment fixtureManagerFragment = (ManagerFixtureFragment) getParentFragment();
                ViewPager2 pagerView = fixtureManagerFragment.requireView().findViewById(R.id.viewPager_fixture);
                pagerView.post(new Runnable() {
                    public void run() {
                        pagerView.setCurrentItem(5, true);
                    }
                });
            }
        });

        //view Predicitons
        final FixtureOddsObserver oddsObserver = new FixtureOddsObserver(this);
        fixtureViewModel.odds.observe(getViewLifecycleOwner(), oddsObserver);

        MaterialCardView oddsCard = getView().findViewById(R.id.cardView_fixsum_odds);
        // Same posted page switch as the prediction card, but to page index 6.
        oddsCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ManagerFixtureFragment fixtureManagerFragment = (ManagerFixtureFragment) getParentFragment();
                ViewPager2 pagerView = fixtureManagerFragment.requireView().findViewById(R.id.viewPager_fixture);
                pagerView.post(new Runnable() {
                    public void run() {
                        pagerView.setCurrentItem(6, true);
                    }
                });
            }
        });


        //view BestPlayer detail
        MaterialCardView bestCard = getView().findViewById(R.id.cardView_fixsum_best);
        // Same posted page switch, to page index 8.
        bestCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ManagerFixtureFragment fixtureManagerFragment = (ManagerFixtureFragment) getParentFragment();
                ViewPager2 pagerView = fixtureManagerFragment.requireView().findViewById(R.id.viewPager_fixture);
                pagerView.post(new Runnable() {
                    public void run() {
                        pagerView.setCurrentItem(8, true);
                    }
                });
            }
        });


        // list ads
        TemplateView template = requireView().findViewById(R.id.nativeTemplate_fixsum);
        // Asks the host activity to load a native ad into the template. The template is shown only
        // when the call returns true. The cast requires the activity to be a MainActivity.
        boolean ad = ((MainActivity) getActivity()).loadNativeAd(template,1);
        if (ad) template.setVisibility(View.VISIBLE);
        else template.setVisibility(View.GONE);


        //ads 2
        TemplateView template2 = requireView().findViewById(R.id.nativeTemplate_fixsum_2);
        // Second ad slot, handled the same way with its own template and index argument.
        boolean ad2 = ((MainActivity) getActivity()).loadNativeAd(template2,2);
        if (ad2) template2.setVisibility(View.VISIBLE);
        else template2.setVisibility(View.GONE);

    }


   /**
    * Static so the observer can call it with the fragment passed in. It needs the fragment to be
    * attached and to have a parent whose view holds progressBar_Fixture.
    */
   public static void showNoConnectionDialog(FixtureSummaryFragment fragment) {

       // Hides the parent's progress bar first so the loading indicator does not stay behind the
       // dialog.
       ProgressBar progressView = fragment.getParentFragment().getView().findViewById(R.id.progressBar_Fixture);
       progressView.setVisibility(View.GONE);

       // Each call builds and shows a new dialog, so repeated failing snapshots stack dialogs. The
       // neutral button uses the shared DialogDismissListener instance.
       AlertDialog noconnectionDialog = new AlertDialog.Builder(fragment.requireContext()).create();
       noconnectionDialog.setTitle(fragment.getString(R.string.dialog_noconnection_title));
       noconnectionDialog.setMessage(fragment.getString(R.string.dialog_noconnection_message));
       noconnectionDialog.setButton(DialogInterface.BUTTON_NEUTRAL, fragment.getString(R.string.dialog_neutralbutton), DialogDismissListener.INSTANCE);
       noconnectionDialog.show();
   }


}
