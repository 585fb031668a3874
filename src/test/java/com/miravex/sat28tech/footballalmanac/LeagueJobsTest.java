/*
 * End-to-end tests of the league screen's tabs and of the today page, each starting the app from
 * launch against the local server and Firebase. Private helpers select a tab and wait for its
 * page, find rows by their text while scrolling, read fixtures from a FixtureAdapter, open the
 * country picker through the menu and tap the toolbar's back arrow. Each test thus reads as a
 * sequence of taps and waits. The waits go through idleUntil, and idleFor lets the delayed
 * navigation after an interstitial click run.
 */
package com.miravex.sat28tech.footballalmanac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.adapters.FixtureAdapter;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.database.FirebaseDatabase;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireFixture;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireSurvey;
import com.miravex.sat28tech.footballalmanac.UI.Fixture.ManagerFixtureFragment;
import com.miravex.sat28tech.footballalmanac.UI.Other.OtherTodayFragment;
import com.miravex.sat28tech.footballalmanac.UI.Player.ManagerPlayerFragment;
import com.miravex.sat28tech.footballalmanac.UI.Round.ManagerRoundsFragment;
import com.miravex.sat28tech.footballalmanac.UI.Team.ManagerTeamFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The jobs of the league screen and of the today page, each from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class LeagueJobsTest extends AppTestBase {

  @Test
  public void countryPicker_choosingACountryReloadsTheLeague_andFavouritesAreKept() {
    MainActivity main = startMain();
    // Tab 0 is the highlights page; before anything is changed it shows Premier League.
    View highlights = tab(awaitScreen(main, ManagerRoundsFragment.class), 0);
    awaitText(highlights, R.id.textView_high_leagueName, "Premier League");

    Dialog picker = openCountryPicker(main);
    // Rows are found by their shown text, the country name and its code joined by a dash.
    View spain = row(countryList(picker), "Spain - ES");
    // Marking Spain as a favourite is stored in the preferencearrays file under countries_0.
    spain.findViewById(R.id.imageView_countrycard_favorite).performClick();
    ((TabLayout) picker.findViewById(R.id.tabLayout_popupcountries)).getTabAt(2).select();
    // Picker tab 2 is the favourites page; it must list exactly Spain.
    idleUntil("favourites page", () -> texts(countryList(picker)).equals(List.of("Spain - ES")));
    assertEquals("Spain", main.getSharedPreferences("preferencearrays", Context.MODE_PRIVATE)
        .getString("countries_0", ""));

    ((TabLayout) picker.findViewById(R.id.tabLayout_popupcountries)).getTabAt(0).select();
    idleUntil("all countries", () -> texts(countryList(picker)).contains("Italy - IT"));
    // Picking Italy must close the picker, switch the league to Serie A, store League 135 and send
    // a request with league=135.
    row(countryList(picker), "Italy - IT").performClick();
    idle();
    assertFalse(picker.isShowing());
    awaitText(highlights, R.id.textView_high_leagueName, "Serie A");
    assertEquals(135, PreferenceManager.getDefaultSharedPreferences(main).getInt("League", 0));
    assertTrue(server.requestLog().toString(), server.requestLog().stream().anyMatch(r -> r.contains("league=135")));
  }

  @Test
  public void mainCupJump_showsWorldAndItsCup_withGroupStandings() {
    MainActivity main = startMain();
    ManagerRoundsFragment rounds = awaitScreen(main, ManagerRoundsFragment.class);
    View highlights = tab(rounds, 0);
    awaitText(highlights, R.id.textView_high_leagueName, "Premier League");

    // The cup menu action waits for an interstitial, so idleFor(600) runs its post delayed by 500
    // ms.
    shadowOf(main).clickMenuItem(R.id.action_menuround_eurocup);
    idleFor(600);
    awaitText(highlights, R.id.textAutoComplete_high_country, "World");

    // Standings tab 4 must show the cup's table, including group headers.
    RecyclerView table = awaitRows(tab(rounds, 4), R.id.recy_standings, 5);
    idleUntil("cup table", () -> text(tab(rounds, 4), R.id.textView_standing_leagueName).equals("World Club Trophy"));
    assertTrue(texts(table).toString(), texts(table).contains("Group A"));
  }

  @Test
  public void matchesTab_movesBetweenRounds_andRefreshReloadsTheLiveRound() {
    MainActivity main = startMain();
    ManagerRoundsFragment rounds = awaitScreen(main, ManagerRoundsFragment.class);
    View matches = tab(rounds, 2);
    // Tab 2 is the matches tab, which opens on Regular Season - 6.
    awaitRound(matches, "Regular Season - 6");

    // Next and then previous must land back on round 6, with every listed fixture belonging to
    // that round.
    matches.findViewById(R.id.button_summary_next).performClick();
    awaitRound(matches, "Regular Season - 7");
    matches.findViewById(R.id.button_summary_prev).performClick();
    awaitRound(matches, "Regular Season - 6");

    // Round 6 is played today; once its rule's short step has passed, the floating button
    // fetches it again.
    int season = server.currentSeason();
    FirebaseDatabase.getInstance().getReference()
        .child("rulesCheck/fixturesround/39/" + season + "/Regular Season - 6/updateLast").setValue(1L);
    int before = server.requestCount("fixtures");
    main.findViewById(R.id.floatingActionButton).performClick();
    idleUntil("reload", () -> server.requestCount("fixtures") > before);
    // The last request must be this round's fixtures, with the round name URL-encoded (each space
    // as %20).
    assertEquals("fixtures?league=39&season=" + season + "&round=Regular%20Season%20-%206",
        server.requestLog().get(server.requestLog().size() - 1));
  }

  @Test
  public void dateMatchesTab_listsTodayAndLive_andAsksForYesterdayAndTomorrow() {
    MainActivity main = startMain();
    ManagerRoundsFragment rounds = awaitLeague(main);
    View dates = tab(rounds, 3);
    // The date tab lists three matches today and one live, with statuses in list order FT, 2H, NS.
    RecyclerView today = awaitRows(dates, R.id.recy_rounddate_today, 3);
    RecyclerView live = awaitRows(dates, R.id.recy_rounddate_live, 1);
    assertEquals(List.of("FT", "2H", "NS"), statuses(today));
    assertEquals(List.of("2H"), statuses(live));
    // Expects three fixtures requests by date and one live=all request for league 39.
    assertEquals(3, server.requestLog().stream().filter(r -> r.startsWith("fixtures?") && r.contains("date=")).count());
    assertTrue(server.requestLog().stream().anyMatch(r -> r.contains("live=all") && r.contains("league=39")));
  }

  @Test
  public void standingsRow_opensTeamPopup_locateShowsTheMap_closeAndMore() {
    MainActivity main = startMain();
    ManagerRoundsFragment rounds = awaitScreen(main, ManagerRoundsFragment.class);
    RecyclerView table = awaitRows(tab(rounds, 4), R.id.recy_standings, 7);
    table.getChildAt(1).performClick();
    Dialog popup = awaitDialog();
    String team = text(popup.findViewById(android.R.id.content), R.id.textView_teampopup_teamName);

    popup.findViewById(R.id.button_teampopup_Locate).performClick();
    // The locate button starts an ACTION_VIEW intent whose data begins with a geo: query;
    // Robolectric records the intent.
    Intent map = shadowOf(main).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, map.getAction());
    assertTrue(map.getDataString(), map.getDataString().startsWith("geo:0,0?q="));
    // On a device with no app for location links the tap changes nothing.
    shadowOf(main.getApplication()).checkActivities(true);
    popup.findViewById(R.id.button_teampopup_Locate).performClick();
    assertTrue(popup.isShowing());
    popup.findViewById(R.id.button_teampopup_close).performClick();
    assertFalse(popup.isShowing());

    table.getChildAt(1).performClick();
    // More on a freshly opened popup leads to the team screen, whose summary must name the same
    // team.
    awaitDialog().findViewById(R.id.button_teampopup_more).performClick();
    ManagerTeamFragment teamScreen = awaitScreen(main, ManagerTeamFragment.class);
    idleUntil("team summary", () -> page(teamScreen, 0) != null
        && text(page(teamScreen, 0), R.id.textView_teamsummary_teamName).equals(team));
  }

  @Test
  public void scorersTab_listsTheFourTables_andAScorerOpensStatsThenPlayerScreen() {
    MainActivity main = startMain();
    ManagerRoundsFragment rounds = awaitScreen(main, ManagerRoundsFragment.class);
    View scorers = tab(rounds, 5);
    RecyclerView goals = awaitRows(scorers, R.id.recy_scorers, 3);
    awaitRows(scorers, R.id.recy_assisters, 3);
    awaitRows(scorers, R.id.recy_yellowers, 1);
    awaitRows(scorers, R.id.recy_redders, 1);

    String name = text(goals.getChildAt(0), R.id.textView_scorercard_player);
    goals.getChildAt(0).performClick();
    // The scorer tap waits for an interstitial before showing the popup, so the post delayed by
    // 500 ms must be run first.
    idleFor(600);
    Dialog popup = awaitDialog();
    String shown = text(popup.findViewById(android.R.id.content), R.id.textView_plstattopcard_playerName);
    // One side may show a shorter form of the name, so either text containing the other counts as
    // a match.
    assertTrue(name + " / " + shown, name.contains(shown) || shown.contains(name));
    popup.findViewById(R.id.button_plstattopcard_more).performClick();
    awaitScreen(main, ManagerPlayerFragment.class);
  }

  @Test
  public void calendarTab_listsRoundsWithStates_andATapOpensThatRound() {
    MainActivity main = startMain();
    ManagerRoundsFragment rounds = awaitScreen(main, ManagerRoundsFragment.class);
    RecyclerView calendar = awaitRows(tab(rounds, 1), R.id.recy_calendar, 10);
    View today = row(calendar, "Regular Season - 6");
    // Round 6 shows H and Live, while round 2 shows F and a non-empty date.
    assertEquals("H", text(today, R.id.textView_roundcard_statusIcon));
    assertEquals("Live", text(today, R.id.textView_roundcard_status));
    View second = row(calendar, "Regular Season - 2");
    assertFalse(text(second, R.id.textView_roundcard_date).isEmpty());
    assertEquals("F", text(second, R.id.textView_roundcard_statusIcon));

    // Tapping a calendar row switches to the matches tab showing that round.
    second.performClick();
    awaitRound(tab(rounds, 2), "Regular Season - 2");
  }

  @Test
  public void highlightsTab_showsStandingCardAndTeams_andASurveyVoteIsCounted() {
    String logos = server.baseUrl() + "media/teams/";
    // The last argument is the vote count read back as currentValue. With 3 and 1, Kingsbury City
    // has 3 of 4 votes, shown as 75%, and a vote for Ashford Rovers lifts its 1 to 2.
    FireSurvey.SurveyOptions city = new FireSurvey.SurveyOptions(1, "Kingsbury City", logos + "1002.png", 0, 3);
    FireSurvey.SurveyOptions rovers = new FireSurvey.SurveyOptions(2, "Ashford Rovers", logos + "1001.png", 0, 1);
    FirebaseDatabase.getInstance().getReference().child("surveys/39")
        .setValue(new FireSurvey(39, "winner", Arrays.asList(city, rovers)));
    MainActivity main = startMain();
    ManagerRoundsFragment rounds = awaitScreen(main, ManagerRoundsFragment.class);
    View highlights = tab(rounds, 0);
    awaitText(highlights, R.id.textView_high_leagueName, "Premier League");
    assertFalse(text(highlights, R.id.textView_high_standing1).equals("-"));
    awaitRows(highlights, R.id.recy_high_teams, 6);

    RecyclerView survey = awaitRows(highlights, R.id.recy_survey, 2);
    assertEquals(View.VISIBLE, survey.getVisibility());
    assertEquals("75%", text(row(survey, "Kingsbury City"), R.id.textView_cardsurvey_optionPercentage));
    row(survey, "Ashford Rovers").performClick();
    idleFor(600);
    Dialog vote = awaitDialog();
    vote.findViewById(R.id.button_popupvote_vote).performClick();
    idleFor(600);
    // Options are stored as a list, so Ashford Rovers, the second option, sits at index 1.
    assertEquals(2L, readDb("surveys/39/options/1/currentValue"));
  }

  @Test
  public void highlightsTab_withoutSurvey_hidesTheSurveyCard() {
    MainActivity main = startMain();
    ManagerRoundsFragment rounds = awaitScreen(main, ManagerRoundsFragment.class);
    View highlights = tab(rounds, 0);
    awaitText(highlights, R.id.textView_high_leagueName, "Premier League");
    // With no survey for the league, both the survey list and its label must be GONE.
    idleUntil("survey hidden", () -> highlights.findViewById(R.id.recy_survey).getVisibility() == View.GONE);
    assertEquals(View.GONE, main.findViewById(R.id.textView_surveyLabel).getVisibility());
  }

  @Test
  public void adminStandings_writesSummaries_whichHighlightsThenListAsWinners() {
    MainActivity main = startMain();
    awaitScreen(main, ManagerRoundsFragment.class);
    // The fragment is added over the content. Its view gets a click listener once its leagues are
    // ready, and the click starts the job that writes the summaries.
    AutomataFragment automata = new AutomataFragment();
    main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, automata).commitNow();
    idleUntil("leagues", () -> automata.requireView().hasOnClickListeners());
    automata.requireView().performClick();
    idleUntil("summaries", () -> readDb("topteams") != null);
    Map<?, ?> summaries = (Map<?, ?>) readDb("standingsummary");
    // Summaries must exist for exactly leagues 39, 135 and 140.
    assertEquals(Set.of("39", "135", "140"), summaries.keySet());
    // Every season from the oldest covered one up to the last one before the current was walked.
    assertNotNull(readDb("rulesCheck/standings/140/" + (server.currentSeason() - 1)));
    assertNull(readDb("rulesCheck/rounds/39/2020"));

    // A second start reads the written summaries, and the highlights winners list must show at
    // least two rows.
    MainActivity again = startMain();
    View highlights = tab(awaitScreen(again, ManagerRoundsFragment.class), 0);
    RecyclerView winners = awaitRows(highlights, R.id.recy_first, 2);
    assertEquals(View.VISIBLE, winners.getVisibility());
  }

  @Test
  public void todayPage_listsTheRangeLeaguesMatches_andTheLiveOnes() {
    // Removing league 140's range record must leave only leagues 39 and 135 in the today lists.
    FirebaseDatabase.getInstance().getReference().child("rulesCheck/leaguerange/140").removeValue();
    MainActivity main = startMain();
    awaitScreen(main, ManagerRoundsFragment.class);
    bottomItem(main, R.id.bottom_today);
    OtherTodayFragment todayPage = awaitScreen(main, OtherTodayFragment.class);
    View root = todayPage.requireView();
    RecyclerView live = awaitRows(root, R.id.recy_othertoday_live, 3);
    RecyclerView today = awaitRows(root, R.id.recy_othertoday_today, 3);
    // Waits for exactly three live fixtures, then checks their statuses in any order.
    idleUntil("live", () -> statuses(live).size() == 3);
    assertTrue(statuses(live).toString(), statuses(live).containsAll(List.of("2H", "HT", "1H")));
    idleUntil("today without live", () -> statuses(today).size() == 3);
    // Today's list must hold no league outside 39 and 135, and the live list none of league 140.
    assertTrue(fixtures(today).stream().allMatch(f -> f.leagueId == 39 || f.leagueId == 135));
    assertTrue(fixtures(live).stream().noneMatch(f -> f.leagueId == 140));
  }

  @Test
  public void backFromAMatch_returnsToTheTabItWasOpenedFrom() {
    MainActivity main = startMain();
    ManagerRoundsFragment rounds = awaitLeague(main);
    // A match opened from the date tab must return to tab 3.
    openFirstMatch(main, awaitRows(tab(rounds, 3), R.id.recy_rounddate_today, 2));
    toolbarBack(main);
    ManagerRoundsFragment back = awaitScreen(main, ManagerRoundsFragment.class);
    idleUntil("date tab", () -> ((ViewPager2) back.requireView().findViewById(R.id.viewPager_rounds))
        .getCurrentItem() == 3);

    openFirstMatch(main, awaitRows(tab(back, 2), R.id.recy_summary, 2));
    toolbarBack(main);
    ManagerRoundsFragment again = awaitScreen(main, ManagerRoundsFragment.class);
    // The second return must build a new rounds screen and come back on tab 2.
    idleUntil("matches tab", () -> again != back
        && ((ViewPager2) again.requireView().findViewById(R.id.viewPager_rounds)).getCurrentItem() == 2);
  }

  // ---------------------------------------------------------------------------------------------

  /** Selects a tab of the league screen and returns its page once it is shown. */
  private static View tab(ManagerRoundsFragment rounds, int position) {
    ((TabLayout) rounds.requireView().findViewById(R.id.tabLayout_rounds)).getTabAt(position).select();
    // Requires the page fragment to be resumed as well as to have its view created.
    idleUntil("tab " + position, () -> page(rounds, position) != null
        && rounds.getChildFragmentManager().findFragmentByTag("f" + position).isResumed());
    return page(rounds, position);
  }

  /** Waits until the matches tab shows the round's title and its matches. */
  static void awaitRound(View matches, String round) {
    awaitText(matches, R.id.textView_summary_round, round);
    RecyclerView list = matches.findViewById(R.id.recy_summary);
    // fixtures() skips entries with idFixture 0, so the wait needs at least one such fixture, with
    // all of them in this round.
    idleUntil(round, () -> !fixtures(list).isEmpty() && fixtures(list).stream().allMatch(f -> round.equals(f.roundName)));
  }

  private static void awaitText(View root, int id, String expected) {
    idleUntil(expected, () -> text(root, id).equals(expected));
  }

  private static Dialog awaitDialog() {
    // Waits for the latest dialog to be showing, so an older dialog that has closed does not
    // count.
    idleUntil("dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    return ShadowDialog.getLatestDialog();
  }

  private static Dialog openCountryPicker(MainActivity main) {
    // The country menu action is posted after 500 ms, hence idleFor(600) before waiting for the
    // dialog.
    shadowOf(main).clickMenuItem(R.id.action_menuround_country);
    idleFor(600);
    Dialog picker = awaitDialog();
    idleUntil("countries", () -> countryList(picker) != null && countryList(picker).getChildCount() > 0);
    return picker;
  }

  /** The country list of the picker page now shown. */
  private static RecyclerView countryList(Dialog picker) {
    ViewPager2 pager = picker.findViewById(R.id.viewPager_popupcountries);
    // ViewPager2's first child is its internal RecyclerView, and the shown page is the item at the
    // current position, or null while it is not laid out.
    View shown = ((RecyclerView) pager.getChildAt(0)).getLayoutManager().findViewByPosition(pager.getCurrentItem());
    return shown == null ? null : shown.findViewById(R.id.recy_countries);
  }

  /** The row of a list that shows the text. */
  private static View row(RecyclerView list, String shown) {
    // Checks the laid-out rows, then scrolls one position further and looks again. It gives up
    // after one pass over the item count.
    for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
      for (int i = 0; i < list.getChildCount(); i++) {
        if (texts(list.getChildAt(i)).contains(shown)) {
          return list.getChildAt(i);
        }
      }
      list.scrollToPosition(position);
      idleFor(20);
    }
    throw new AssertionError(shown + " not in " + texts(list));
  }

  private static List<FireFixture> fixtures(RecyclerView list) {
    List<FireFixture> out = new ArrayList<>();
    for (FireFixture f : ((FixtureAdapter) list.getAdapter()).fixtures) {
      // Entries with idFixture 0 are left out, so counts and statuses cover only fixtures with an
      // id.
      if (f.idFixture != 0) {
        out.add(f);
      }
    }
    return out;
  }

  private static List<String> statuses(RecyclerView list) {
    List<String> out = new ArrayList<>();
    fixtures(list).forEach(f -> out.add(f.statusCode));
    return out;
  }

  private static void openFirstMatch(MainActivity main, RecyclerView list) {
    View card = null;
    for (int i = 0; card == null && i < list.getChildCount(); i++) {
      View candidate = list.getChildAt(i).findViewById(R.id.cardView_fixturecard);
      // Takes the first laid-out row whose fixture card has a click listener.
      card = candidate != null && candidate.hasOnClickListeners() ? candidate : null;
    }
    card.performClick();
    idleFor(600);
    awaitScreen(main, ManagerFixtureFragment.class);
  }

  /**
   * Taps the toolbar's back arrow (the device back key asks whether to leave the app), and closes
   * the no-ads offer that the reward rule shows on some taps.
   */
  private static void toolbarBack(MainActivity main) {
    MaterialToolbar toolbar = main.findViewById(R.id.toolbar);
    for (int i = 0; i < toolbar.getChildCount(); i++) {
      View child = toolbar.getChildAt(i);
      // The back arrow is the toolbar's ImageButton child whose drawable is the navigation icon,
      // compared by identity.
      if (child instanceof ImageButton && ((ImageButton) child).getDrawable() == toolbar.getNavigationIcon()) {
        child.performClick();
      }
    }
    idleFor(600);
    Dialog offer = ShadowDialog.getLatestDialog();
    // The no-ads offer appears only on some taps, so its negative button is pressed only when such
    // a dialog is showing.
    if (offer instanceof AlertDialog && offer.isShowing()) {
      ((AlertDialog) offer).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
      idleFor(600);
    }
  }

}
