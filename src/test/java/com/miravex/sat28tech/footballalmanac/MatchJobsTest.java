/*
 * Drives the match screen the way a user does, then compares what it shows across the summary, its
 * tabs, the league screen's card and the mock server's request log. openMatch and tab wait for
 * each screen and page to finish loading before returning it. row, rows and eachRow walk a
 * RecyclerView by scrolling each position into view first. shown flattens the visible texts of a
 * view tree in layout order, so tests can index into a card's texts by position. pressBackArrow
 * and awaitDialog handle the popups that may appear on navigation. These static helpers are also
 * imported by MatchDataRulesTest.
 */
package com.miravex.sat28tech.footballalmanac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.miravex.sat28tech.footballalmanac.UI.Fixture.ManagerFixtureFragment;
import com.miravex.sat28tech.footballalmanac.UI.Player.ManagerPlayerFragment;
import com.miravex.sat28tech.footballalmanac.UI.Round.ManagerRoundsFragment;
import com.miravex.sat28tech.footballalmanac.UI.Team.ManagerTeamFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * The match screen's jobs, reached as a user does: league screen, matches tab, a tap on a match.
 * The current Premier League round is played today: Westmoor Town - Kingsbury City has finished,
 * Ashford Rovers - Stonebridge FC is in its second half, Milbrook United - Redhaven Athletic has
 * not started.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchJobsTest extends AppTestBase {
  /**
   * Home-team names that pick a match by state; row matches them against a whole text, not a
   * substring.
   */
  private static final String FINISHED = "Westmoor Town";
  private static final String LIVE = "Ashford Rovers";
  private static final String NOT_STARTED = "Milbrook United";

  /** Taps the match of the given home team on the league screen's matches tab; returns its screen. */
  static ManagerFixtureFragment openMatch(MainActivity main, String home) {
    // Stays on the current round when no next round is given.
    return openMatch(main, home, null);
  }

  /** As above, on the named next round when one is given. */
  static ManagerFixtureFragment openMatch(MainActivity main, String home, String nextRound) {
    // Selects tab 2 of the league screen, the matches tab, and waits until its page has been
    // built.
    ManagerRoundsFragment rounds = awaitScreen(main, ManagerRoundsFragment.class);
    ((TabLayout) rounds.requireView().findViewById(R.id.tabLayout_rounds)).getTabAt(2).select();
    idleUntil("matches tab", () -> page(rounds, 2) != null);
    // At least two rows must be laid out before searching, so the search does not run over a list
    // that is still loading.
    RecyclerView list = awaitRows(page(rounds, 2), R.id.recy_summary, 2);
    // The match sought may sit in a later round: the next button advances the list, and the helper
    // waits until that round shows.
    if (nextRound != null) {
      page(rounds, 2).findViewById(R.id.button_summary_next).performClick();
      LeagueJobsTest.awaitRound(page(rounds, 2), nextRound);
    }
    row(list, home).findViewById(R.id.cardView_fixturecard).performClick();
    idleFor(600);
    // The returned screen has its summary loaded: the progress bar goes GONE only when the detail
    // has arrived.
    ManagerFixtureFragment match = awaitScreen(main, ManagerFixtureFragment.class);
    idleUntil("summary", () -> match.requireView().findViewById(R.id.progressBar_Fixture).getVisibility() == View.GONE);
    return match;
  }

  /** Selects a tab of the match screen and returns its page once it shows. */
  static View tab(ManagerFixtureFragment match, int position) {
    ((TabLayout) match.requireView().findViewById(R.id.tabLayout_fixture)).getTabAt(position).select();
    // A ViewPager2 page exists only once its tab has been selected and laid out, so the wait
    // guards against a null page; idle then lets that page's pending work run.
    idleUntil("tab " + position, () -> page(match, position) != null);
    idle();
    return page(match, position);
  }

  /** Scrolls to each row of a list in turn and hands it to the action. */
  static void eachRow(RecyclerView list, Consumer<View> action) {
    // Each position is scrolled to before its holder is asked for, because
    // findViewHolderForAdapterPosition returns null for rows that are not laid out.
    for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
      list.scrollToPosition(p);
      idle();
      action.accept(list.findViewHolderForAdapterPosition(p).itemView);
    }
  }

  /** The shown texts of each row of a list. */
  static List<List<String>> rows(RecyclerView list) {
    List<List<String>> out = new ArrayList<>();
    // One list of texts per row, in adapter order.
    eachRow(list, row -> out.add(shown(row)));
    return out;
  }

  /** The row of a list that shows the given text, scrolled into view. */
  static View row(RecyclerView list, String text) {
    // Same scroll-then-fetch walk as eachRow, stopping at the first row where some visible
    // TextView's whole text equals the given text.
    for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
      list.scrollToPosition(p);
      idle();
      View row = list.findViewHolderForAdapterPosition(p).itemView;
      if (shown(row).contains(text)) {
        return row;
      }
    }
    // The message lists every row's texts, which scrolls the list through once more.
    throw new AssertionError(text + " not in " + rows(list));
  }

  /** The texts of the shown text views of a view tree. */
  static List<String> shown(View view) {
    List<String> out = new ArrayList<>();
    // A hidden or gone view drops its whole subtree, so texts of hidden children never appear.
    if (view.getVisibility() != View.VISIBLE) {
      return out;
    }
    // Depth-first and in child order: a card showing home team, score, away team and time yields
    // them in that order, which the summary test indexes by position.
    if (view instanceof TextView) {
      out.add(((TextView) view).getText().toString());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        out.addAll(shown(((ViewGroup) view).getChildAt(i)));
      }
    }
    return out;
  }

  static Dialog awaitDialog() {
    // Polls until the latest dialog is showing, because popups open after asynchronous work.
    idleUntil("popup", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    return ShadowDialog.getLatestDialog();
  }

  static String dialogText(Dialog dialog, int id) {
    // The view with that id must be a TextView.
    return ((TextView) dialog.findViewById(id)).getText().toString();
  }

  /** Taps the toolbar's back arrow; closes the "no ads" offer that may come first, one time in two. */
  static void pressBackArrow(MainActivity main) {
    // The dialog that existed before the tap is kept, so it is not taken for a newly shown offer.
    Dialog before = ShadowDialog.getLatestDialog();
    Toolbar bar = main.findViewById(R.id.toolbar);
    // The first ImageButton child of the toolbar is taken as the back arrow.
    for (int i = 0; i < bar.getChildCount(); i++) {
      if (bar.getChildAt(i) instanceof ImageButton) {
        bar.getChildAt(i).performClick();
        idle();
        Dialog offer = ShadowDialog.getLatestDialog();
        // Only a dialog that is new and showing is treated as the offer, and it is declined with
        // its negative button.
        if (offer != before && offer != null && offer.isShowing()) {
          ((AlertDialog) offer).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
          idle();
        }
        // Returns after the first ImageButton, whether or not an offer appeared.
        return;
      }
    }
    throw new AssertionError("no back arrow");
  }

  private static String fabAction(MainActivity main) {
    // Reads the title of the third bottom-navigation item, whose text the tests expect as "UPDATE"
    // or "EXIT".
    return ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).getMenu().getItem(2).getTitle().toString();
  }

  private static long goalLines(String scorers) {
    // Counts lines of the form "Name: minute…"; for example "P. Stead: 23'" counts, while a
    // "Goals" header does not.
    return java.util.Arrays.stream(scorers.split("\n")).filter(line -> line.matches(".+: \\d+.*")).count();
  }

  @Test
  public void summary_showsTeamsScoreStatusVenueRefereeDateAndGoals() {
    MainActivity main = startMain();
    ManagerRoundsFragment rounds = awaitScreen(main, ManagerRoundsFragment.class);
    ((TabLayout) rounds.requireView().findViewById(R.id.tabLayout_rounds)).getTabAt(2).select();
    idleUntil("matches tab", () -> page(rounds, 2) != null);
    // Texts of the finished match's card on the league screen, taken before the match is opened so
    // the summary can be compared against them.
    List<String> card = shown(row(awaitRows(page(rounds, 2), R.id.recy_summary, 2), FINISHED));
    View summary = page(openMatch(main, FINISHED), 0);

    // In the card, the away name follows the home name by two positions, the score by one and the
    // time by three.
    assertEquals(card.get(card.indexOf(FINISHED) + 2), text(summary, R.id.textView_fixsum_awayName));
    String score = card.get(card.indexOf(FINISHED) + 1);
    String home = text(summary, R.id.textView_fixsum_homeResult);
    String away = text(summary, R.id.textView_fixsum_awayResult);
    // The card's score is the summary's two results joined by " - ".
    assertEquals(score, home + " - " + away);
    assertEquals("Premier League", text(summary, R.id.textView_fixsum_leagueName));
    assertEquals("Regular Season - 6", text(summary, R.id.textView_fixsum_round));
    assertEquals("Match Finished", text(summary, R.id.textView_fixsum_status));
    assertEquals("(90')", text(summary, R.id.textView_fixsum_elapsed));
    assertEquals("Moorside - Westmoor", text(summary, R.id.textView_fixsum_venue));
    assertTrue(text(summary, R.id.textView_fixsum_referee).matches("Referee: .+, England"));
    // The summary's date ends with the card's time text.
    assertTrue(card.toString(), text(summary, R.id.textView_fixsum_date).endsWith(" " + card.get(card.indexOf(FINISHED) + 3)));
    // One "Name: minute" line per goal under the "Goals" header.
    assertEquals(Integer.parseInt(home), goalLines(text(summary, R.id.textView_fixsum_homeScorers)));
    assertEquals(Integer.parseInt(away), goalLines(text(summary, R.id.textView_fixsum_awayScorers)));
    assertFalse(text(summary, R.id.textView_fixsum_bestHome).equals("-"));
    assertFalse(text(summary, R.id.textView_fixsum_bestAway).equals("-"));
    // The data set has no extra time or penalties: those rows stay hidden.
    assertEquals(View.GONE, summary.findViewById(R.id.textView_fixsum_homeExtra).getVisibility());
    assertEquals(View.GONE, summary.findViewById(R.id.textView_fixsum_homePenalties).getVisibility());
  }

  @Test
  public void summaryCards_switchToPredictionOddsAndRatingTabs_whoseDataTheyShow() {
    ManagerFixtureFragment match = openMatch(startMain(), FINISHED);
    View summary = page(match, 0);
    ViewPager2 pager = match.requireView().findViewById(R.id.viewPager_fixture);
    // Both cards are filled asynchronously; the odds card holds "/" only once the lowest and
    // highest odds are in.
    idleUntil("advice and odds", () -> !text(summary, R.id.textView_fixsum_advice).isEmpty()
        && text(summary, R.id.textView_fixsum_odd_1).contains("/"));

    summary.findViewById(R.id.cardView_fixsum_prediction).performClick();
    idle();
    // Pager positions: the prediction card leads to page 5, odds to 6 and best player to 8.
    assertEquals(5, pager.getCurrentItem());
    assertEquals(text(summary, R.id.textView_fixsum_advice), text(page(match, 5), R.id.textView_pred_advice));

    summary.findViewById(R.id.cardView_fixsum_odds).performClick();
    idle();
    assertEquals(6, pager.getCurrentItem());
    // "1: lowest/highest" home-win odd over the bookmakers the odds tab lists.
    List<List<String>> odds = rows(awaitRows(page(match, 6), R.id.recy_odds, 2));
    // The sentinels 1000 and 0 are replaced by the first bookmaker's odd.
    float low = 1000, high = 0;
    // subList(1, …) skips the "1", "X", "2" header row, and get(1) is a bookmaker's home-win odd
    // after its name; for example, odds of 2.10 and 2.35 give "1: 2.10/2.35".
    for (List<String> bookmaker : odds.subList(1, odds.size())) {
      low = Math.min(low, Float.parseFloat(bookmaker.get(1)));
      high = Math.max(high, Float.parseFloat(bookmaker.get(1)));
    }
    assertEquals(String.format("1: %.2f/%.2f", low, high), text(summary, R.id.textView_fixsum_odd_1));

    summary.findViewById(R.id.cardView_fixsum_best).performClick();
    idle();
    assertEquals(8, pager.getCurrentItem());
    // The best home player named on the summary must carry the best icon in the ratings list.
    View best = row(awaitRows(page(match, 8), R.id.recy_playerrating, 2), text(summary, R.id.textView_fixsum_bestHome));
    assertEquals(View.VISIBLE, best.findViewById(R.id.imageView_playerratingcard_besticon).getVisibility());
  }

  @Test
  public void teamCards_openTheTeamScreenOfThatSide() {
    int[] cards = {R.id.cardView_fixsum_home, R.id.cardView_fixsum_away};
    int[] names = {R.id.textView_fixsum_homeName, R.id.textView_fixsum_awayName};
    // A fresh activity per side, because the tap leaves the match screen.
    for (int side = 0; side < 2; side++) {
      MainActivity main = startMain();
      View summary = page(openMatch(main, FINISHED), 0);
      String team = text(summary, names[side]);
      summary.findViewById(cards[side]).performClick();
      idleFor(600);
      ManagerTeamFragment teamScreen = awaitScreen(main, ManagerTeamFragment.class);
      // The team screen loads asynchronously, so the test waits until it shows the side's name.
      idleUntil("team summary " + team, () -> page(teamScreen, 0) != null
          && text(page(teamScreen, 0), R.id.textView_teamsummary_teamName).equals(team));
    }
  }

  @Test
  public void youTubeCard_ofFinishedMatch_opensYouTubeSearchForIt() {
    MainActivity main = startMain();
    View summary = page(openMatch(main, FINISHED), 0);
    View youTube = summary.findViewById(R.id.cardView_high_Youtube);
    assertEquals(View.VISIBLE, youTube.getVisibility());
    // Characters 6 to 9 of the summary's date are taken as the year.
    String year = text(summary, R.id.textView_fixsum_date).substring(6, 10);

    youTube.performClick();
    // The tap starts an activity; Robolectric records its intent instead of launching it.
    Intent search = shadowOf(main).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, search.getAction());
    // League, home, away and year are joined by "+", with the spaces inside names left as they
    // are.
    assertEquals("https://www.youtube.com/results?search_query=Premier League+Westmoor Town+Kingsbury City+" + year,
        search.getDataString());
  }

  @Test
  public void lineupTab_listsBothSidesWithCoachAndFormation_andPlayerOpensSeasonStats() {
    MainActivity main = startMain();
    RecyclerView lineup = awaitRows(tab(openMatch(main, FINISHED), 1), R.id.recy_lineup, 2);
    List<List<String>> rows = rows(lineup);
    // Each side opens with a row of team name and coach with formation.
    assertEquals(List.of("Westmoor Town", "C. Baxter (4-4-2)"), rows.get(0));
    assertTrue(rows.toString(), rows.contains(List.of("Kingsbury City", "O. Radley (4-3-3)")));
    // One "Starting eleven" header per side.
    assertEquals(2, rows.stream().filter(r -> r.equals(List.of("Starting eleven"))).count());
    // Shirt 1 of each side: G. Lund for Westmoor Town and A. Pell for Kingsbury City.
    assertTrue(rows.toString(), rows.contains(List.of("1", "G. Lund")));
    assertTrue(rows.toString(), rows.contains(List.of("1", "A. Pell")));

    // A player row opens a popup with that player's season statistics.
    row(lineup, "G. Lund").performClick();
    idleFor(600);
    Dialog popup = awaitDialog();
    assertEquals("G. Lund", dialogText(popup, R.id.textView_plstattopcard_playerName));
  }

  @Test
  public void formationTab_placesStartersByGrid_andShirtOpensSeasonStats() {
    ManagerFixtureFragment match = openMatch(startMain(), FINISHED);
    View pitch = tab(match, 2);
    // The pitch is filled after the lineup loads, so the wait is on the home goalkeeper's shirt.
    idleUntil("formation", () -> text(pitch.findViewById(R.id.goalkeeperHome), R.id.textView_shirtName).equals("G. Lund"));
    assertEquals("4-4-2 (C. Baxter)", text(pitch.findViewById(R.id.include_header_home), R.id.textView_lineuphcard_formation));
    // 4-4-2: four defenders on the first line, two forwards in the middle of the last one; a
    // three-line formation hides the third line.
    View defenders = pitch.findViewById(R.id.included_position_Home_11);
    assertEquals("P. Stead", text(defenders, R.id.textView_shirtName));
    assertEquals("2", text(defenders, R.id.textView_shirtNumber));
    // A four-man line leaves its fifth slot INVISIBLE.
    assertEquals(View.INVISIBLE, pitch.findViewById(R.id.included_position_Home_15).getVisibility());
    assertEquals("O. Grange", text(pitch.findViewById(R.id.included_position_Home_42), R.id.textView_shirtName));
    assertEquals("D. Whitfield", text(pitch.findViewById(R.id.included_position_Home_43), R.id.textView_shirtName));
    assertEquals(View.GONE, pitch.findViewById(R.id.Line_3_Home).getVisibility());
    assertEquals("A. Pell", text(pitch.findViewById(R.id.goalkeeperAway), R.id.textView_shirtName));

    defenders.performClick();
    Dialog popup = awaitDialog();
    assertEquals("P. Stead", dialogText(popup, R.id.textView_plstattopcard_playerName));
  }

  @Test
  public void eventsTab_listsGoalsCardsAndSubstitutionsInOrder_byTeamColour() {
    ManagerFixtureFragment match = openMatch(startMain(), FINISHED);
    View summary = page(match, 0);
    RecyclerView events = awaitRows(tab(match, 3), R.id.recy_events, 2);
    List<String> types = new ArrayList<>();
    List<Integer> minutes = new ArrayList<>();
    // Home events are drawn on this colour; anything else is treated as away.
    int amber = ContextCompat.getColor(match.requireContext(), R.color.amber_600);
    // A one-element array, so the lambda can replace it; it starts at " 0 - 0 " for a match with
    // no goals.
    String[] result = {" 0 - 0 "};
    eachRow(events, row -> {
      types.add(text(row, R.id.textView_eventcard_type));
      // Drops everything from the first "+" or "'" on, so "45+2'" counts as 45 and "67'" as 67.
      minutes.add(Integer.parseInt(text(row, R.id.textView_eventcard_elapsed).replaceAll("[+'].*", "")));
      if (text(row, R.id.textView_eventcard_type).equals("Goal")) {
        // A home goal is amber and its scorer is in the summary's home list, an away goal the other.
        boolean home = ((ColorDrawable) row.findViewById(R.id.cardView_eventcard).getBackground()).getColor() == amber;
        String scorers = text(summary, home ? R.id.textView_fixsum_homeScorers : R.id.textView_fixsum_awayScorers);
        assertTrue(scorers, scorers.contains(text(row, R.id.textView_eventcard_player1)));
        // Holds the running score of the last goal row seen, which ends as the final one.
        result[0] = text(row, R.id.textView_eventcard_result);
      }
    });
    // Requires at least one substitution, and no type other than goal, card or substitution.
    assertTrue(types.toString(), types.contains("Substitution") && List.of("Goal", "Card", "Substitution").containsAll(types));
    List<Integer> sorted = new ArrayList<>(minutes);
    // Natural order; equality with the shown order means minutes never decrease down the list.
    sorted.sort(null);
    assertEquals(sorted, minutes);
    // The last goal's running score, with its surrounding spaces, equals the summary's result.
    assertEquals(" " + text(summary, R.id.textView_fixsum_homeResult) + " - " + text(summary, R.id.textView_fixsum_awayResult) + " ",
        result[0]);
  }

  @Test
  public void statisticsTab_showsBothTeamsStatisticPairs() {
    ManagerFixtureFragment match = openMatch(startMain(), FINISHED);
    View stats = tab(match, 4);
    idleUntil("statistics", () -> !text(stats, R.id.textView_panelTypeS2_possessionHome).isEmpty());
    // The view textView_fixstat_spiegun stays GONE once statistics show.
    assertEquals(View.GONE, stats.findViewById(R.id.textView_fixstat_spiegun).getVisibility());
    assertEquals("Westmoor Town", text(stats, R.id.textView_fixstatcard_homeName));
    assertEquals("Kingsbury City", text(stats, R.id.textView_fixstatcard_awayName));
    // Strips the "%" signs; the two possession shares add up to 100.
    int possession = Integer.parseInt(text(stats, R.id.textView_panelTypeS2_possessionHome).replace("%", ""))
        + Integer.parseInt(text(stats, R.id.textView_panelTypeS2_possessionAway).replace("%", ""));
    assertEquals(100, possession);
    for (String side : new String[] {"Home", "Away"}) {
      // IDs are built per side by name through id(), so both sides run the same checks.
      int total = Integer.parseInt(text(stats, id("textView_panelTypeS1_totalgoals" + side)));
      int on = Integer.parseInt(text(stats, id("textView_panelTypeS1_on" + side)));
      int off = Integer.parseInt(text(stats, id("textView_panelTypeS1_off" + side)));
      int blocked = Integer.parseInt(text(stats, id("textView_panelTypeS1_blocked" + side)));
      // Total shots equal on target + off target + blocked, for example 12 = 5 + 4 + 3.
      assertEquals(total, on + off + blocked);
    }
  }

  private static int id(String name) {
    // Resolves a view id from its resource name in the app's package.
    return org.robolectric.RuntimeEnvironment.getApplication().getResources()
        .getIdentifier(name, "id", org.robolectric.RuntimeEnvironment.getApplication().getPackageName());
  }

  @Test
  public void ratingsTab_listsRatedPlayersMarkingTheBest_andPopupMoreOpensPlayerScreen() {
    MainActivity main = startMain();
    ManagerFixtureFragment match = openMatch(main, FINISHED);
    // Home best first, then away, in the order the ratings list is expected to mark them.
    List<String> bestOnSummary = List.of(text(page(match, 0), R.id.textView_fixsum_bestHome),
        text(page(match, 0), R.id.textView_fixsum_bestAway));
    RecyclerView ratings = awaitRows(tab(match, 8), R.id.recy_playerrating, 2);
    List<String> best = new ArrayList<>();
    eachRow(ratings, row -> {
      TextView rating = row.findViewById(R.id.textView_playerratingcard_rating);
      // Rows with no rating view are skipped, so only player rows are checked for the icon.
      if (rating != null && row.findViewById(R.id.imageView_playerratingcard_besticon).getVisibility() == View.VISIBLE) {
        best.add(text(row, R.id.textView_playerratingcard_name));
      }
    });
    assertEquals(bestOnSummary, best);

    row(ratings, "G. Lund").performClick();
    idleFor(600);
    Dialog popup = awaitDialog();
    // This popup uses the plstatcard ids, unlike the lineup popup's plstattopcard ones.
    assertEquals("G. Lund", dialogText(popup, R.id.textView_plstatcard_playerName));
    assertEquals("(Westmoor Town)", dialogText(popup, R.id.textView_plstatcard_teamName));
    popup.findViewById(R.id.button_plstat_more).performClick();
    ManagerPlayerFragment player = awaitScreen(main, ManagerPlayerFragment.class);
    // The player screen loads asynchronously; the test waits until its summary shows the surname.
    idleUntil("player summary", () -> page(player, 0) != null
        && text(page(player, 0), R.id.textView_playersummary_surname).endsWith("Lund"));
  }

  @Test
  public void predictionsTab_showsForecastAndComparison() {
    View predictions = tab(openMatch(startMain(), FINISHED), 5);
    // The comparison text is the last part filled, so it is the one waited on.
    idleUntil("prediction", () -> !text(predictions, R.id.textView_pred_comparison).isEmpty());
    assertTrue(text(predictions, R.id.textView_pred_winner).startsWith("Winner: "));
    assertFalse(text(predictions, R.id.textView_pred_advice).isEmpty());
    // The three percentages are separated by two spaces.
    assertTrue(text(predictions, R.id.textView_pred_percent).matches("1: \\d+%  X: \\d+%  2: \\d+%"));
    // (?s) lets ".*" cross lines, so "Total:" may come on any later line of the comparison.
    assertTrue(text(predictions, R.id.textView_pred_comparison).matches("(?s)Form: \\d+% - \\d+%\n.*Total: .+"));
  }

  @Test
  public void oddsTab_listsBookmakersWithTheirMatchWinnerOdds() {
    List<List<String>> odds = rows(awaitRows(tab(openMatch(startMain(), FINISHED), 6), R.id.recy_odds, 2));
    // The first row is the header, not a bookmaker.
    assertEquals(List.of("1", "X", "2"), odds.get(0));
    assertTrue(odds.toString(), odds.size() > 2);
    for (List<String> bookmaker : odds.subList(1, odds.size())) {
      // Each bookmaker row is a name of letters followed by three decimal odds, for example
      // "Alpha|2.10|3.40|3.25".
      assertTrue(bookmaker.toString(), String.join("|", bookmaker).matches("[A-Za-z]+(\\|\\d+\\.\\d+){3}"));
    }
  }

  @Test
  public void headToHeadTab_listsTheMeetingsOfBothTeamsByDate() {
    List<List<String>> meetings = rows(awaitRows(tab(openMatch(startMain(), FINISHED), 7), R.id.recy_h2h, 2));
    List<java.time.LocalDate> dates = new ArrayList<>();
    for (List<String> meeting : meetings) {
      assertTrue(meeting.toString(), meeting.contains("Westmoor Town") && meeting.contains("Kingsbury City"));
      // The fifth text of a meeting row is its date, for example "2021, 14 Mar".
      dates.add(java.time.LocalDate.parse(meeting.get(4), java.time.format.DateTimeFormatter.ofPattern("yyyy, d MMM", java.util.Locale.ENGLISH)));
    }
    // Home and away in seasons 2020, 2021, last and this one (whose return leg is this match).
    assertEquals(8, meetings.size());
    List<java.time.LocalDate> sorted = new ArrayList<>(dates);
    sorted.sort(null);
    // Sorting a copy and comparing it with the original shows the meetings are in ascending date
    // order.
    assertEquals(sorted, dates);
  }

  static int requests(String pathAndQuery) {
    // Counts log entries equal to the whole path and query, so "fixtures?id=7" does not also count
    // "fixtures?id=70".
    return (int) server.requestLog().stream().filter(pathAndQuery::equals).count();
  }

  @Test
  public void refresh_ofLiveMatch_reloadsItsDetail() {
    MainActivity main = startMain();
    ManagerFixtureFragment match = openMatch(main, LIVE);
    assertEquals("Second Half", text(page(match, 0), R.id.textView_fixsum_status));
    // A live match's third navigation item is the refresh action.
    assertEquals("UPDATE", fabAction(main));
    String detail = "fixtures?id=" + match.viewModel.fixtureId.getValue();
    // The baseline count, taken after the screen's own load, so the refresh adds exactly one
    // request.
    int loads = requests(detail);
    View progress = match.requireView().findViewById(R.id.progressBar_Fixture);

    main.findViewById(R.id.floatingActionButton).performClick();
    // The progress bar shows at once on the tap, before the reload returns.
    assertEquals(View.VISIBLE, progress.getVisibility());
    // The reload is done when the request count has grown by one and the progress bar is GONE
    // again.
    idleUntil("reload", () -> requests(detail) == loads + 1 && progress.getVisibility() == View.GONE);
    // The first refresh raises the stored counter from 0 to 1.
    assertEquals(1, PreferenceManager.getDefaultSharedPreferences(main).getInt("REFRESHES_OVERALL", 0));
  }

  @Test
  public void refresh_pastTheFreeRefreshes_offersNoAdsInsteadOfReloading() {
    MainActivity main = startMain();
    openMatch(main, LIVE);
    // With the counter at 50, the tap shows the offer instead of refreshing.
    PreferenceManager.getDefaultSharedPreferences(main).edit().putInt("REFRESHES_OVERALL", 50).apply();
    server.resetCounts();

    main.findViewById(R.id.floatingActionButton).performClick();
    Dialog offer = awaitDialog();
    assertEquals(main.getString(R.string.popup_refresh_message), dialogText(offer, android.R.id.message));
    // Leaves time for a reload to start, so that a zero count means none was made.
    idleFor(1000);
    assertEquals(0, server.requestCount("fixtures"));
  }

  @Test
  public void notStartedMatch_hasNoYouTubeCard_andItsButtonAsksToExit() {
    MainActivity main = startMain();
    // The next round is a week ahead; today's match may be within the hour before its kick-off.
    View summary = page(openMatch(main, NOT_STARTED, "Regular Season - 7"), 0);
    assertEquals("Not Started", text(summary, R.id.textView_fixsum_status));
    assertEquals(View.GONE, summary.findViewById(R.id.cardView_high_Youtube).getVisibility());
    // A match that has not started offers exit as its third navigation action, not refresh.
    assertEquals("EXIT", fabAction(main));

    main.findViewById(R.id.floatingActionButton).performClick();
    assertEquals(main.getString(R.string.popup_exit_message), dialogText(awaitDialog(), android.R.id.message));
  }

  @Test
  public void backArrow_returnsToTheFirstTab_thenToTheLeagueScreensMatchesTab() {
    MainActivity main = startMain();
    ManagerFixtureFragment match = openMatch(main, FINISHED);
    ViewPager2 pager = match.requireView().findViewById(R.id.viewPager_fixture);
    // Moves off tab 0, so the first back press has a tab to return from.
    tab(match, 3);

    // The first press only resets the pager to tab 0 and stays on the match screen.
    pressBackArrow(main);
    assertEquals(0, pager.getCurrentItem());
    assertTrue(screen(main) instanceof ManagerFixtureFragment);

    // The second press leaves the match screen, and the league screen comes back on its matches
    // tab.
    pressBackArrow(main);
    ManagerRoundsFragment rounds = awaitScreen(main, ManagerRoundsFragment.class);
    ViewPager2 roundTabs = rounds.requireView().findViewById(R.id.viewPager_rounds);
    idleUntil("matches tab", () -> roundTabs.getCurrentItem() == 2);
  }

  @Test
  public void backArrow_afterTheMatchScreenIsRecreated_stillReturnsToTheMatchesTab() {
    // A controller is kept so the same activity can be recreated later in the test.
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launchUntilMain(launch())).setup();
    openMatch(controller.get(), FINISHED);
    // Destroys and rebuilds the activity; the match screen is restored in the new instance.
    controller.recreate();
    MainActivity main = controller.get();
    awaitScreen(main, ManagerFixtureFragment.class);
    idleFor(600);

    // After recreation, the back arrow still leads to the league screen's matches tab.
    pressBackArrow(main);
    ManagerRoundsFragment rounds = awaitScreen(main, ManagerRoundsFragment.class);
    ViewPager2 roundTabs = rounds.requireView().findViewById(R.id.viewPager_rounds);
    idleUntil("matches tab", () -> roundTabs.getCurrentItem() == 2);
  }
}
