/*
 * Drives the team and player screens under Robolectric the way a user would: each test starts the
 * main activity, taps the team's row in the rounds screen's standings tab and then the popup's
 * More button, and from there switches tabs or opens the player screen. The helpers chain
 * together, with openTeam returning the team fragment that openPlayer and openStatistics build on,
 * while selectTab, rowWith and pick each wait for the awaited page, row or entry before acting.
 * Assertions read shown texts, started intents, stored database paths and the server's request
 * log. Counting logged requests by prefix tells a network load apart from one served from stored
 * data. One test repoints the API base URL through a system property and restores it in finally.
 */
package com.miravex.sat28tech.footballalmanac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.adapters.FixtureAdapter;
import app.adapters.PlayerLeagueStatAdapter;
import app.api.model.PlayerProfile;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireFixture;
import com.miravex.sat28tech.footballalmanac.UI.Fixture.ManagerFixtureFragment;
import com.miravex.sat28tech.footballalmanac.UI.Player.ManagerPlayerFragment;
import com.miravex.sat28tech.footballalmanac.UI.Round.ManagerRoundsFragment;
import com.miravex.sat28tech.footballalmanac.UI.Search.ManagerSearchFragment;
import com.miravex.sat28tech.footballalmanac.UI.Team.ManagerTeamFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.TimeZone;
import java.util.stream.Collectors;

/** The team screen's and the player screen's jobs, reached from the league screen as a user does. */
@RunWith(RobolectricTestRunner.class)
public class TeamPlayerJobsTest extends AppTestBase {

  // The stand-in's Ashford Rovers (1001) play the live match of the Premier League today; their
  // attacker S. Okafor (100109) came from another club, and their seasons 2020 and 2021 ended 2nd.
  private static final String TEAM = "Ashford Rovers";

  /** Standings tab -> the team's row -> team popup -> More, as ScreensTest does. */
  private static ManagerTeamFragment openTeam(MainActivity main) {
    // Tab index 4 is the standings tab, and awaitRows waits for at least two rows so the search
    // for the team's row runs on a filled table.
    ManagerRoundsFragment rounds = awaitScreen(main, ManagerRoundsFragment.class);
    selectTab(rounds, R.id.tabLayout_rounds, 4);
    RecyclerView table = awaitRows(page(rounds, 4), R.id.recy_standings, 2);
    rowWith(table, TEAM).performClick();
    // Waiting for a showing dialog before looking up its More button keeps the lookup off a null
    // or stale dialog.
    idleUntil("team popup", () -> ShadowDialog.getLatestDialog() != null
        && ShadowDialog.getLatestDialog().isShowing());
    ShadowDialog.getLatestDialog().findViewById(R.id.button_teampopup_more).performClick();
    // The pause lets the navigation to the team screen run before that fragment is looked up.
    idleFor(600);
    ManagerTeamFragment team = awaitScreen(main, ManagerTeamFragment.class);
    // Page 0 counts as ready only once its name field shows TEAM, so callers get a summary with
    // loaded data rather than an empty layout.
    idleUntil("team summary", () -> page(team, 0) != null
        && text(page(team, 0), R.id.textView_teamsummary_teamName).equals(TEAM));
    return team;
  }

  /** The team's squad tab -> its first attacker (S. Okafor). */
  private static ManagerPlayerFragment openPlayer(MainActivity main, ManagerTeamFragment team) {
    // Tab 5 is the squad; the first child of the attacker list is clicked, and the wait on the
    // last-name text then checks that the opened player is the expected one.
    selectTab(team, R.id.tabLayout_Team, 5);
    RecyclerView attackers = awaitRows(page(team, 5), R.id.recy_squad_Attacker, 1);
    attackers.getChildAt(0).performClick();
    idleFor(600);
    ManagerPlayerFragment player = awaitScreen(main, ManagerPlayerFragment.class);
    idleUntil("player summary", () -> page(player, 0) != null
        && text(page(player, 0), R.id.textView_playersummary_surname).equals("Last name: Okafor"));
    return player;
  }

  /** Opens the team's statistics tab and returns its page once it shows the league. */
  private static View openStatistics(MainActivity main) {
    ManagerTeamFragment team = openTeam(main);
    // Tab 1 is statistics; the league drop-down showing the league's name marks that the page has
    // loaded.
    selectTab(team, R.id.tabLayout_Team, 1);
    View stats = page(team, 1);
    idleUntil("league", () -> text(stats, R.id.textAutoComplete_teamstat_league).equals("Premier League"));
    return stats;
  }

  /**
   * Selects the tab by index, then waits until the pager has a page at that index, since the page
   * may not exist yet right after the selection.
   */
  private static void selectTab(Fragment screen, int tabLayout, int position) {
    ((TabLayout) screen.requireView().findViewById(tabLayout)).getTabAt(position).select();
    idleUntil("tab " + position, () -> page(screen, position) != null);
  }

  /** The row showing the text, scrolling the list down to it as a user does. */
  private static View rowWith(RecyclerView list, String shown) {
    // A one-element array lets the lambda store the match, because locals captured by a lambda
    // must be effectively final.
    View[] row = new View[1];
    idleUntil(shown, () -> {
      for (int i = 0; i < list.getChildCount(); i++) {
        // Each pass rescans the visible children, and a child without the text leaves row[0]
        // unchanged, so the last visible match of the pass is kept.
        row[0] = texts(list.getChildAt(i)).contains(shown) ? list.getChildAt(i) : row[0];
      }
      // Scrolls 100 pixels down only while nothing matched, so the next pass sees further rows;
      // once a row is found the list is left still, so the returned view stays where it was found.
      list.scrollBy(0, row[0] == null ? 100 : 0);
      return row[0] != null;
    });
    return row[0];
  }

  /** Opens the drop-down and picks the entry as a user does. */
  static void pick(AutoCompleteTextView dropdown, String entry) {
    // Index -1 means the entry is not offered yet; the array lets the lambda write it.
    int[] at = {-1};
    // The entries come with the data: the user waits until the drop-down offers the entry.
    idleUntil(entry + " offered", () -> {
      // The adapter null check sits in the loop condition, so a drop-down without an adapter
      // simply finds nothing on that pass.
      for (int i = 0; dropdown.getAdapter() != null && i < dropdown.getAdapter().getCount(); i++) {
        // Items are compared with equals against the string; if the entry appears twice, the later
        // index wins.
        at[0] = entry.equals(dropdown.getAdapter().getItem(i)) ? i : at[0];
      }
      return at[0] >= 0;
    });
    // Showing the list, selecting the index and calling performCompletion runs the drop-down's
    // item-click listener as a tap would, instead of only setting the text.
    dropdown.showDropDown();
    idle();
    dropdown.setListSelection(at[0]);
    dropdown.performCompletion();
    idle();
  }

  /** Taps the toolbar's navigation arrow. */
  private static void tapArrow(MainActivity main) {
    // The navigation arrow is taken to be the toolbar's first ImageButton child; a toolbar without
    // one fails the test with AssertionError.
    ViewGroup toolbar = main.findViewById(R.id.toolbar);
    for (int i = 0; i < toolbar.getChildCount(); i++) {
      if (toolbar.getChildAt(i) instanceof ImageButton) {
        toolbar.getChildAt(i).performClick();
        idle();
        return;
      }
    }
    throw new AssertionError("no arrow");
  }


  /**
   * Matching is by prefix, so a request logged as down/teams/statistics is not counted under
   * teams/statistics.
   */
  private List<String> requests(String prefix) {
    return server.requestLog().stream().filter(r -> r.startsWith(prefix)).collect(Collectors.toList());
  }

  private static String firstName(View squad, int listId) {
    // Waits for at least one row, then reads the name label of the list's first child.
    return text(awaitRows(squad, listId, 1).getChildAt(0), R.id.textView_cardsquad_name);
  }

  private static List<FireFixture> fixtures(View page, int listId) {
    // Returns the adapter's fixture objects rather than row texts, so tests can check status
    // codes, ids and seasons; the cast fails if the list uses a different adapter.
    return ((FixtureAdapter) awaitRows(page, listId, 1).getAdapter()).fixtures;
  }

  @Test
  public void teamSummary_showsTeamVenueTimeCompetitionsCoach_andItsButtonsAct() {
    MainActivity main = startMain();
    View summary = page(openTeam(main), 0);
    // Waiting for the coach's name ensures the team data has arrived before the other fields are
    // read.
    idleUntil("coach", () -> text(summary, R.id.textView_teamsummary_coach).contains("Dawson"));
    assertTrue(text(summary, R.id.textView_teamsummary_founded).contains("1884"));
    assertTrue(text(summary, R.id.textView_teamsummary_venueName).endsWith("Marsh Lane"));
    assertTrue(text(summary, R.id.textView_teamsummary_venueAddress).endsWith("12 Marsh Lane"));
    assertTrue(text(summary, R.id.textView_teamsummary_city).endsWith("Ashford"));
    assertTrue(text(summary, R.id.textView_teamsummary_venueCapacity).endsWith("28500"));
    assertTrue(text(summary, R.id.textView_teamsummary_localtime).contains("(Here is "));
    // The expected zone label is built from the resource string plus the short name of that zone
    // taken from the JVM's TimeZone, so the test does not hard-code an abbreviation.
    assertEquals(main.getString(R.string.team_timezone)
        + TimeZone.getTimeZone("America/Argentina/Buenos_Aires").getDisplayName(false, TimeZone.SHORT),
        text(summary, R.id.textView_teamsummary_timezone));
    List<String> competitions = texts(awaitRows(summary, R.id.recyclerView_teamsummary_competitions, 2));
    assertTrue(competitions.toString(), competitions.contains("League: Premier League (England)"));
    assertTrue(competitions.toString(), competitions.contains("League: World Club Trophy (World)"));

    summary.findViewById(R.id.cardView_teamsummary_Youtube).performClick();
    // getNextStartedActivity returns and removes the next intent recorded by Robolectric, so each
    // check sees only the intent of the click just before it.
    assertEquals("https://www.youtube.com/results?search_query=Official+" + TEAM + "+football+channel",
        shadowOf(main).getNextStartedActivity().getDataString());
    summary.findViewById(R.id.button_teamsummary_map).performClick();
    Intent map = shadowOf(main).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, map.getAction());
    // The map query joins the venue name, address and city with commas after geo:0,0.
    assertEquals("geo:0,0?q=Marsh Lane,12 Marsh Lane,Ashford", map.getDataString());
    Button weather = summary.findViewById(R.id.button_teamsummary_weather);
    weather.performClick();
    assertFalse(weather.isEnabled());
    // After the weather click the button is disabled and no further intent is queued.
    assertNull(shadowOf(main).getNextStartedActivity());
  }

  @Test
  public void teamStatistics_showsThePanelsOfThePickedLeagueAndSeason() {
    View stats = openStatistics(startMain());
    View results = stats.findViewById(R.id.include_teamstat_results);
    idleUntil("statistics", () -> !text(results, R.id.textView_panelTypeC_played_T).isEmpty());
    // The season drop-down starts at the server's current season.
    assertEquals(String.valueOf(server.currentSeason()), text(stats, R.id.textAutoComplete_teamstat_season));

    pick(stats.findViewById(R.id.textAutoComplete_teamstat_season), "2020");
    // Both conditions are needed: a logged request for season=2020 and a played total of 10, so
    // panel text left over from the earlier season cannot end the wait.
    idleUntil("2020 statistics", () -> requests("teams/statistics").stream().anyMatch(r -> r.contains("season=2020"))
        && text(results, R.id.textView_panelTypeC_played_T).equals("10"));
    assertEquals("Penalties:", text(stats.findViewById(R.id.include_teamstat_penalties), R.id.textView_panelTypeD_title));
    assertTrue(texts(stats.findViewById(R.id.include_teamstat_biggest)).contains("Biggest wins streak"));
  }

  @Test
  public void teamStatistics_answeredWithAnError_freeTheirRuleForTheNextLoad() {
    View stats = openStatistics(startMain());
    // Repoints the client at a path under down/ for the picked season's load; the finally block
    // restores the base URL even when the wait fails, so the tests that follow use the normal URL.
    System.setProperty("football.api.baseUrl", server.baseUrl() + "down/");
    try {
      pick(stats.findViewById(R.id.textAutoComplete_teamstat_season), "2020");
      // The rule path holds team 1001, league 39 and season 2020; its ongoingLast reading 0 after
      // exactly one request shows that the failed load released the rule, so the next load is not
      // held back.
      idleUntil("refused", () -> requests("down/teams/statistics").size() == 1
          && Long.valueOf(0).equals(readDb("rulesCheck/teamstatistics/1001/39/2020/ongoingLast")));
    } finally {
      System.setProperty("football.api.baseUrl", server.baseUrl());
    }
  }

  @Test
  public void teamCoach_showsTheCoachAndCareer_andStoresHisWeight() {
    MainActivity main = startMain();
    ManagerTeamFragment team = openTeam(main);
    selectTab(team, R.id.tabLayout_Team, 2);
    View coach = page(team, 2);
    idleUntil("coach", () -> text(coach, R.id.textView_teamcoach_name).equals("First name: Mark"));
    assertEquals("Last name: Dawson", text(coach, R.id.textView_teamcoach_surname));
    assertEquals("Nationality: England", text(coach, R.id.textView_teamcoach_nationality));
    List<String> career = texts(awaitRows(coach, R.id.recy_teamcoach_career, 2));
    assertTrue(career.toString(), career.contains("Team: " + TEAM));
    // The coach's weight is stored as the text "70 kg" under the team's coach path.
    assertEquals("70 kg", readDb("teamcoach/1001/person/weight"));
  }

  @Test
  public void teamLiveMatches_showLastNextAndLiveEachInItsList_andAMatchOpensTheMatchScreen() {
    MainActivity main = startMain();
    ManagerTeamFragment team = openTeam(main);
    selectTab(team, R.id.tabLayout_Team, 3);
    View live = page(team, 3);
    // Tab 3 holds three fixture lists, each read from its adapter's data.
    List<FireFixture> last = fixtures(live, R.id.recy_teammatches_last);
    List<FireFixture> next = fixtures(live, R.id.recy_teammatches_next);
    List<FireFixture> now = fixtures(live, R.id.recy_teammatches_live);
    assertTrue(last.stream().allMatch(f -> f.statusCode.equals("FT")));
    assertTrue(next.stream().allMatch(f -> f.statusCode.equals("NS")));
    assertEquals(1, now.size());
    assertEquals("2H", now.get(0).statusCode);
    BottomNavigationView bar = main.findViewById(R.id.bottom_navigation);
    // Item index 2 of the bottom bar must read UPDATE while the team has a live match.
    idleUntil("UPDATE", () -> bar.getMenu().getItem(2).getTitle().toString().equals("UPDATE"));

    ((RecyclerView) live.findViewById(R.id.recy_teammatches_live)).getChildAt(0)
        .findViewById(R.id.cardView_fixturecard).performClick();
    idleFor(600);
    ManagerFixtureFragment match = awaitScreen(main, ManagerFixtureFragment.class);
    // The match screen receives the clicked live fixture's id as its fixtureId argument.
    assertEquals(now.get(0).idFixture, match.requireArguments().getInt("fixtureId"));
  }

  @Test
  public void teamAllMatches_listsTheMatchesOfThePickedLeagueAndSeason() {
    MainActivity main = startMain();
    ManagerTeamFragment team = openTeam(main);
    selectTab(team, R.id.tabLayout_Team, 4);
    View all = page(team, 4);
    List<FireFixture> current = fixtures(all, R.id.recy_teamallmatches);
    // By default the list holds only league 39 fixtures of the current season.
    assertTrue(current.stream().allMatch(f -> f.leagueId == 39 && f.seasonYear == server.currentSeason()));

    pick(all.findViewById(R.id.textAutoComplete_teamallmatches_season), "2020");
    // Waits until the first fixture is from 2020, since the list's data is replaced after the
    // pick.
    idleUntil("2020 matches", () -> fixtures(all, R.id.recy_teamallmatches).get(0).seasonYear == 2020);
    List<FireFixture> old = fixtures(all, R.id.recy_teamallmatches);
    // Season 2020 holds ten fixtures, each with TEAM as home or away side.
    assertEquals(10, old.size());
    assertTrue(old.stream().allMatch(f -> f.homeName.equals(TEAM) || f.awayName.equals(TEAM)));
  }

  @Test
  public void teamSquad_listsPlayersByPosition_andAPlayerOpensThePlayerScreen() {
    MainActivity main = startMain();
    ManagerTeamFragment team = openTeam(main);
    selectTab(team, R.id.tabLayout_Team, 5);
    View squad = page(team, 5);
    // Each position has its own list; only the top row of each is checked.
    assertEquals("T. Hale (Goalkeeper)", firstName(squad, R.id.recy_squad_GoalKeeper));
    assertEquals("B. Carver (Defender)", firstName(squad, R.id.recy_squad_Defender));
    assertEquals("L. Moss (Midfielder)", firstName(squad, R.id.recy_squad_Midfielder));
    assertEquals("S. Okafor (Attacker)", firstName(squad, R.id.recy_squad_Attacker));

    ManagerPlayerFragment player = openPlayer(main, team);
    assertEquals(100109, player.requireArguments().getInt("PlayerId"));
    // The player screen receives the player id and season 2020 as arguments from the squad row.
    assertEquals(2020, player.requireArguments().getInt("seasonId"));
  }

  @Test
  public void teamArrow_returnsToTheLeagueScreenTabItCameFrom_whileBackAsksToLeaveTheApp() {
    MainActivity main = startMain();
    openTeam(main);
    // The dialog shown before back is kept so that assertNotSame proves back opened a new dialog
    // rather than leaving the old one on top.
    Dialog before = ShadowDialog.getLatestDialog();
    main.getOnBackPressedDispatcher().onBackPressed();
    Dialog exit = ShadowDialog.getLatestDialog();
    assertNotSame(before, exit);
    assertTrue(exit.isShowing());
    exit.dismiss();

    // The arrow, unlike back, leaves the team screen and must bring the rounds screen back on its
    // standings page, index 4.
    tapArrow(main);
    ManagerRoundsFragment rounds = awaitScreen(main, ManagerRoundsFragment.class);
    ViewPager2 pages = rounds.requireView().findViewById(R.id.viewPager_rounds);
    idleUntil("standings tab", () -> pages.getCurrentItem() == 4);
  }

  @Test
  public void teamArrow_returnsToTheMatchScreenItCameFrom() {
    MainActivity main = startMain();
    ManagerTeamFragment team = openTeam(main);
    selectTab(team, R.id.tabLayout_Team, 3);
    awaitRows(page(team, 3), R.id.recy_teammatches_live, 1).getChildAt(0)
        .findViewById(R.id.cardView_fixturecard).performClick();
    idleFor(600);
    ManagerFixtureFragment match = awaitScreen(main, ManagerFixtureFragment.class);
    int fixture = match.requireArguments().getInt("fixtureId");
    // The search screen has no entry in the app's bars yet: it is opened as its destination.
    Navigation.findNavController(main, R.id.navigation_fragment).navigate(R.id.managerSearchFragment);
    ManagerSearchFragment search = awaitScreen(main, ManagerSearchFragment.class);
    idleUntil("team search", () -> page(search, 0) != null);
    ((AutoCompleteTextView) page(search, 0).findViewById(R.id.textAutoComplete_search_teamName)).setText("Ashford");
    page(search, 0).findViewById(R.id.button_search).performClick();
    awaitRows(page(search, 0), R.id.recy_search_teams, 1).getChildAt(0)
        .findViewById(R.id.cardView_teamcard).performClick();
    idleFor(600);
    awaitScreen(main, ManagerTeamFragment.class);

    // The arrow must go back to the match screen with the same fixture, league 39 and current
    // season arguments.
    tapArrow(main);
    ManagerFixtureFragment back = awaitScreen(main, ManagerFixtureFragment.class);
    assertEquals(fixture, back.requireArguments().getInt("fixtureId"));
    assertEquals(39, back.requireArguments().getInt("leagueId"));
    assertEquals(server.currentSeason(), back.requireArguments().getInt("seasonId"));
  }

  @Test
  public void playerSummary_showsThePlayer_alsoWhenFirebaseHoldsCurrentData() {
    MainActivity main = startMain();
    ManagerPlayerFragment player = openPlayer(main, openTeam(main));
    View summary = page(player, 0);
    assertEquals("First name: Samuel", text(summary, R.id.textView_playersummary_name));
    assertEquals("Nationality: Nigeria", text(summary, R.id.textView_playersummary_nationality));
    assertEquals("Weight: 80 kg", text(summary, R.id.textView_playersummary_weight));
    // The player-request count taken here must stay unchanged after reopening, which shows the
    // second summary came from stored data.
    int asked = requests("players?").size();

    // Back to the team's squad and into the player again: the statistics rule is fresh now.
    tapArrow(main);
    ManagerTeamFragment team = awaitScreen(main, ManagerTeamFragment.class);
    // The team screen reached through the arrow still carries team id 1001.
    assertEquals(1001, team.requireArguments().getInt("TeamId"));
    player = openPlayer(main, team);
    assertEquals("First name: Samuel", text(page(player, 0), R.id.textView_playersummary_name));
    assertEquals(asked, requests("players?").size());
  }

  @Test
  public void playerStatistics_showsEachSeasonsCompetitions_andTheirDetails() {
    MainActivity main = startMain();
    ManagerPlayerFragment player = openPlayer(main, openTeam(main));
    selectTab(player, R.id.tabLayout_player, 1);
    View stats = page(player, 1);
    // The season drop-down shows a two-year label; picking 2021/2022 is expected to send
    // season=2021, its first year.
    assertEquals("2020/2021", text(stats, R.id.textAutoComplete_playerstat_season));
    awaitRows(stats, R.id.recy_playerstat_leagues, 2);

    pick(stats.findViewById(R.id.textAutoComplete_playerstat_season), "2021/2022");
    RecyclerView leagues = stats.findViewById(R.id.recy_playerstat_leagues);
    idleUntil("2021 statistics", () -> requests("players?").stream().anyMatch(r -> r.contains("season=2021"))
        && ((PlayerLeagueStatAdapter) leagues.getAdapter()).leagueStats.stream().anyMatch(p -> p.seasonYear == 2021));
    awaitRows(stats, R.id.recy_playerstat_leagues, 2);
    assertTrue(texts(leagues).toString(), texts(leagues).contains("League: Premier League"));
    PlayerProfile season = ((PlayerLeagueStatAdapter) leagues.getAdapter()).leagueStats.get(0);
    assertEquals(Integer.valueOf(9), season.games.number);
    // The expected text is built from the same object as the row, so this checks the label's
    // format and not a fixed count.
    assertEquals("Yellow cards: " + season.cards.yellow, text(leagues.getChildAt(0), R.id.textView_cardplayerleague_yellows));

    // The details icon opens a dialog, and its content must name the player.
    leagues.getChildAt(0).findViewById(R.id.imageView_cardplayerleague_gotoDetails).performClick();
    idleFor(600);
    Dialog popup = ShadowDialog.getLatestDialog();
    assertTrue(popup.isShowing());
    assertTrue(texts(popup.findViewById(android.R.id.content)).toString(),
        texts(popup.findViewById(android.R.id.content)).contains("S. Okafor"));
  }

  @Test
  public void playerHistory_showsTransfersAndTrophies_andServesThemFromFirebaseWhileFresh() {
    MainActivity main = startMain();
    ManagerPlayerFragment player = openPlayer(main, openTeam(main));
    selectTab(player, R.id.tabLayout_player, 2);
    View history = page(player, 2);
    assertTrue(texts(awaitRows(history, R.id.recy_playerhystory_transfers, 1)).contains("To: " + TEAM));
    assertTrue(texts(awaitRows(history, R.id.recy_playerhystory_trophies, 3)).contains("Place: 2nd Place"));
    // Both histories must be stored under player id 100109, and nothing under id 0.
    idleUntil("stored", () -> readDb("playertrophies/100109") != null
        && readDb("playertransfers/100109") != null);
    assertNull(readDb("playertrophies/0"));
    // Exactly one transfers request and one trophies request come from the first visit.
    assertEquals(1, requests("transfers").size());
    assertEquals(1, requests("trophies").size());

    // From tab 2 the first arrow tap only returns the player pager to page 0; the second leaves
    // for the team screen.
    tapArrow(main);
    ViewPager2 pages = player.requireView().findViewById(R.id.viewPager_player);
    idleUntil("first tab", () -> pages.getCurrentItem() == 0);
    tapArrow(main);
    ManagerPlayerFragment reopened = openPlayer(main, awaitScreen(main, ManagerTeamFragment.class));
    selectTab(reopened, R.id.tabLayout_player, 2);
    View again = page(reopened, 2);
    assertTrue(texts(awaitRows(again, R.id.recy_playerhystory_transfers, 1)).contains("To: " + TEAM));
    assertTrue(texts(awaitRows(again, R.id.recy_playerhystory_trophies, 3)).contains("Place: 2nd Place"));
    // The counts are still one each, so the second visit's histories came from stored data and not
    // from new requests.
    assertEquals(1, requests("transfers").size());
    assertEquals(1, requests("trophies").size());
  }
}
