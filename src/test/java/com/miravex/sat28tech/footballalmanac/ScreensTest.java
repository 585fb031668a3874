/*
 * Robolectric UI tests that follow the app's main navigation paths: the league screen's matches
 * tab, a match card into the match screen, and a standings row through a team popup into the team
 * screen and then the player screen. Each test starts the main activity, waits for a screen
 * fragment and selects a tab by its position. Pages and lists fill in asynchronously, so the test
 * then polls until that tab's page and its rows exist. Text read on one screen is checked against
 * the next screen, so the checks hold without knowing in advance which row was tapped.
 */
package com.miravex.sat28tech.footballalmanac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.miravex.sat28tech.footballalmanac.UI.Fixture.ManagerFixtureFragment;
import com.miravex.sat28tech.footballalmanac.UI.Player.ManagerPlayerFragment;
import com.miravex.sat28tech.footballalmanac.UI.Round.ManagerRoundsFragment;
import com.miravex.sat28tech.footballalmanac.UI.Team.ManagerTeamFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends AppTestBase {

  /** Opens the league screen's matches tab and returns its page once the round's matches show. */
  private static View matchesTab(ManagerRoundsFragment rounds) {
    ((TabLayout) rounds.requireView().findViewById(R.id.tabLayout_rounds)).getTabAt(2).select();
    // page(rounds, 2) stays null until the pager has built the third page, so this wait must come
    // before awaitRows, which would otherwise be handed null.
    idleUntil("matches tab", () -> page(rounds, 2) != null);
    // Callers read match cards from this list, so the helper waits for at least two rows.
    awaitRows(page(rounds, 2), R.id.recy_summary, 2);
    return page(rounds, 2);
  }

  @Test
  public void leagueScreen_matchesTabListsTheCurrentRound() {
    MainActivity main = startMain();
    ManagerRoundsFragment rounds = awaitScreen(main, ManagerRoundsFragment.class);
    // The league screen must have six tabs; the tests use index 2 for matches and index 4 for
    // standings.
    assertEquals(6, ((TabLayout) rounds.requireView().findViewById(R.id.tabLayout_rounds)).getTabCount());

    View matches = matchesTab(rounds);
    // The round label must name round 6 of the regular season, which is the round the matches tab
    // shows.
    assertEquals("Regular Season - 6", text(matches, R.id.textView_summary_round));
    List<String> shown = texts(matches.findViewById(R.id.recy_summary));
    // The joined list texts go into the failure message, so a missing team name shows what was
    // actually listed.
    assertTrue(shown.toString(), shown.contains("Westmoor Town"));
    assertTrue(shown.toString(), shown.contains("Kingsbury City"));
  }

  @Test
  public void matchTap_opensMatchScreenOnItsSummary_andTabsSwitch() {
    MainActivity main = startMain();
    View matches = matchesTab(awaitScreen(main, ManagerRoundsFragment.class));
    RecyclerView list = matches.findViewById(R.id.recy_summary);
    View card = null;
    // Not every row holds a clickable fixture card, so the loop keeps the first card that has a
    // click listener and then stops; if no card qualifies, card stays null and the test cannot go
    // on.
    for (int i = 0; card == null && i < list.getChildCount(); i++) {
      View candidate = list.getChildAt(i).findViewById(R.id.cardView_fixturecard);
      card = candidate != null && candidate.hasOnClickListeners() ? candidate : null;
    }
    // The row's texts are captured before the click, because the list leaves the screen once the
    // match screen opens.
    List<String> row = texts(card);
    card.performClick();
    // Lets 600 ms pass so the navigation to the match screen can finish before the fragment
    // lookup.
    idleFor(600);

    ManagerFixtureFragment match = awaitScreen(main, ManagerFixtureFragment.class);
    View summary = match.requireView();
    // The summary fields are filled only after loading ends, which shows here as the progress bar
    // turning GONE; reading them earlier would compare empty text.
    idleUntil("summary", () -> summary.findViewById(R.id.progressBar_Fixture).getVisibility() == View.GONE);
    String home = text(summary, R.id.textView_fixsum_homeName);
    // Both the home and away names must appear among the tapped card's texts, which ties the match
    // screen to the chosen row.
    assertTrue(row + " / " + home, row.contains(home));
    assertTrue(row.contains(text(summary, R.id.textView_fixsum_awayName)));
    assertFalse(text(summary, R.id.textView_fixsum_venue).isEmpty());
    assertFalse(text(summary, R.id.textView_fixsum_date).isEmpty());
    assertFalse(text(summary, R.id.textView_fixsum_homeResult).isEmpty());

    ((TabLayout) summary.findViewById(R.id.tabLayout_fixture)).getTabAt(3).select();
    // Selecting tab 3 must move the ViewPager2 to item 3; the wait only makes sure that page
    // exists before the pager position is checked.
    idleUntil("events tab", () -> page(match, 3) != null);
    assertEquals(3, ((androidx.viewpager2.widget.ViewPager2) summary.findViewById(R.id.viewPager_fixture)).getCurrentItem());
  }

  @Test
  public void standingsTeam_opensTeamScreen_andSquadPlayerOpensPlayerScreen() {
    MainActivity main = startMain();
    ManagerRoundsFragment rounds = awaitScreen(main, ManagerRoundsFragment.class);
    ((TabLayout) rounds.requireView().findViewById(R.id.tabLayout_rounds)).getTabAt(4).select();
    idleUntil("standings tab", () -> page(rounds, 4) != null);
    // The row at index 1 is tapped, so at least two standings rows are awaited.
    RecyclerView table = awaitRows(page(rounds, 4), R.id.recy_standings, 2);
    table.getChildAt(1).performClick();
    // The team popup is a plain Dialog, found through Robolectric's record of the latest dialog
    // and waited for until it is showing.
    idleUntil("team popup", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    Dialog popup = ShadowDialog.getLatestDialog();
    // The team name is read from the popup's content view and later matched against the team
    // screen's summary.
    String team = text(popup.findViewById(android.R.id.content), R.id.textView_teampopup_teamName);
    popup.findViewById(R.id.button_teampopup_more).performClick();
    idleFor(600);

    ManagerTeamFragment teamScreen = awaitScreen(main, ManagerTeamFragment.class);
    // The wait ends only when the summary tab shows the same team name, which confirms that the
    // popup's button opened the selected team.
    idleUntil("team summary", () -> page(teamScreen, 0) != null
        && text(page(teamScreen, 0), R.id.textView_teamsummary_teamName).equals(team));

    ((TabLayout) teamScreen.requireView().findViewById(R.id.tabLayout_Team)).getTabAt(5).select();
    idleUntil("squad tab", () -> page(teamScreen, 5) != null);
    // Tab 5 holds the squad; the first goalkeeper row is read and tapped, so at least one row is
    // awaited.
    RecyclerView keepers = awaitRows(page(teamScreen, 5), R.id.recy_squad_GoalKeeper, 1);
    String player = text(keepers.getChildAt(0), R.id.textView_cardsquad_name);
    keepers.getChildAt(0).performClick();
    idleFor(600);

    ManagerPlayerFragment playerScreen = awaitScreen(main, ManagerPlayerFragment.class);
    // The surname field carries a "Last name: " prefix, so a length greater than the prefix means
    // a surname has been filled in.
    idleUntil("player summary", () -> page(playerScreen, 0) != null
        && text(page(playerScreen, 0), R.id.textView_playersummary_surname).length() > "Last name: ".length());
    assertNotNull(player);
    // Stripping the prefix turns "Last name: Okafor" into "Okafor", and that text must occur
    // inside the squad card's name.
    assertTrue(player, player.contains(text(page(playerScreen, 0), R.id.textView_playersummary_surname)
        .substring("Last name: ".length())));
  }
}
