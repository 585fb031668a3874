/*
 * Robolectric tests of the search screen's team and player searches. searchTab waits for the
 * league screen, navigates the NavController straight to the search destination, then selects a
 * tab by position and waits for its page. searchTeam types a name and clicks search. The tests
 * read the server's request log to see which queries were actually sent, which covers the quota
 * used up by short queries and the offer that appears once the quota is spent.
 */
package com.miravex.sat28tech.footballalmanac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.miravex.sat28tech.footballalmanac.UI.Player.ManagerPlayerFragment;
import com.miravex.sat28tech.footballalmanac.UI.Round.ManagerRoundsFragment;
import com.miravex.sat28tech.footballalmanac.UI.Search.ManagerSearchFragment;
import com.miravex.sat28tech.footballalmanac.UI.Team.ManagerTeamFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The search screen's jobs. Each test opens it as its navigation destination once the league
 * screen shows (the bottom bar's way there is ShellJobsTest's).
 */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest extends AppTestBase {

  private static View searchTab(MainActivity main, int position) {
    // Waiting for the league screen first lets start-up navigation settle before the search
    // destination is pushed on top of it.
    awaitScreen(main, ManagerRoundsFragment.class);
    Navigation.findNavController(main, R.id.navigation_fragment).navigate(R.id.managerSearchFragment);
    ManagerSearchFragment search = awaitScreen(main, ManagerSearchFragment.class);
    ((TabLayout) search.requireView().findViewById(R.id.tabLayout_search)).getTabAt(position).select();
    idleUntil("search tab", () -> page(search, position) != null);
    return page(search, position);
  }

  private static void searchTeam(View tab, String name) {
    ((AutoCompleteTextView) tab.findViewById(R.id.textAutoComplete_search_teamName)).setText(name);
    tab.findViewById(R.id.button_search).performClick();
    // idle lets the work started by the click run before the caller checks the list or the request
    // log.
    idle();
  }

  private static long searches() {
    // Only logged requests that begin with "teams?search=" are counted, so other requests the
    // screens make do not change the totals.
    return server.requestLog().stream().filter(r -> r.startsWith("teams?search=")).count();
  }

  @Test
  public void teamSearch_listsTheApiTeams_andATeamOpensTheTeamScreen() {
    MainActivity main = startMain();
    View tab = searchTab(main, 0);
    searchTeam(tab, "kingsbury");
    RecyclerView teams = awaitRows(tab, R.id.recy_search_teams, 1);
    // Checking the adapter's item count, not just the rows laid out, proves that "kingsbury"
    // matched exactly one team.
    assertEquals(1, teams.getAdapter().getItemCount());
    assertEquals("Kingsbury City", text(teams.getChildAt(0), R.id.textView_teamCard_name));

    // The tap goes to the card view inside the row rather than to the row itself.
    teams.getChildAt(0).findViewById(R.id.cardView_teamcard).performClick();
    idleFor(600);
    ManagerTeamFragment team = awaitScreen(main, ManagerTeamFragment.class);
    idleUntil("team summary", () -> page(team, 0) != null
        && text(page(team, 0), R.id.textView_teamsummary_teamName).equals("Kingsbury City"));
  }

  @Test
  public void teamSearch_shortQueriesOnlyCount_andPastTheLimitTheNoAdsOfferShowsInstead() {
    MainActivity main = startMain();
    View tab = searchTab(main, 0);
    // The default FireConfigs allow 10 searches; the clicks with three characters use them up.
    for (int i = 0; i < 10; i++) {
      searchTeam(tab, "kin");
    }
    // Zero logged team searches shows that the three-character queries were never sent, even
    // though each one counted against the limit.
    assertEquals(0, searches());
    searchTeam(tab, "kingsbury");
    // The eleventh search is long enough, but it must open the no-ads offer instead of sending a
    // query; the dialog is identified by its message text.
    Dialog offer = ShadowDialog.getLatestDialog();
    assertTrue(offer.isShowing());
    assertEquals(main.getString(R.string.popup_refresh_message),
        ((android.widget.TextView) offer.findViewById(android.R.id.message)).getText().toString());
    idle();
    // Checked again after idle, so a request queued behind the dialog would still be caught.
    assertEquals(0, searches());
  }

  @Test
  public void playerSearch_listsThePlayersSeasonStats_andDetailsLeadToThePlayerScreen() {
    MainActivity main = startMain();
    View tab = searchTab(main, 1);
    ((AutoCompleteTextView) tab.findViewById(R.id.textAutoComplete_searchplayer_playerName)).setText("Okafor");
    // The season and league dropdowns are set through TeamPlayerJobsTest.pick using their display
    // labels.
    TeamPlayerJobsTest.pick(tab.findViewById(R.id.textAutoComplete_searchplayer_season), "2021/2022");
    TeamPlayerJobsTest.pick(tab.findViewById(R.id.textAutoComplete_searchplayer_league), "England - Premier League");
    tab.findViewById(R.id.button_searchplayer_search).performClick();
    RecyclerView players = awaitRows(tab, R.id.recy__searchplayer, 1);
    // The request must carry the labels turned into query parameters: "2021/2022" becomes
    // season=2021 and the league label becomes league=39.
    assertTrue(server.requestLog().toString(), server.requestLog().contains("players?search=Okafor&season=2021&league=39"));
    assertEquals("S. Okafor", text(players.getChildAt(0), R.id.textView_cardplayerleague_player));

    // The details icon opens a stats popup, not the player screen; the popup's more button is what
    // navigates.
    players.getChildAt(0).findViewById(R.id.imageView_cardplayerleague_gotoDetails).performClick();
    idleFor(600);
    Dialog popup = ShadowDialog.getLatestDialog();
    assertTrue(popup.isShowing());
    popup.findViewById(R.id.button_plstattopcard_more).performClick();
    idleFor(600);
    ManagerPlayerFragment player = awaitScreen(main, ManagerPlayerFragment.class);
    // The player screen must receive the found player's id, 100109, as its PlayerId argument.
    assertEquals(100109, player.requireArguments().getInt("PlayerId"));
    idleUntil("player summary", () -> page(player, 0) != null
        && text(page(player, 0), R.id.textView_playersummary_surname).equals("Last name: Okafor"));
  }
}
