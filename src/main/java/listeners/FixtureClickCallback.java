/*
 * Builds the team-to-fixture navigation action from the four clicked values and navigates with the
 * controller found from the parent fragment's view.
 */
package listeners;

import androidx.navigation.Navigation;

import app.adapters.FixtureAdapter;

import com.miravex.sat28tech.footballalmanac.UI.Team.ManagerTeamFragmentDirections;
import com.miravex.sat28tech.footballalmanac.UI.Team.tabs.TeamAllmatchesFragment;

/**
 * All-matches tab's fixture click: opens the fixture screen from the team screen's view.
 */
public class FixtureClickCallback implements FixtureAdapter.OnFixtureClickListener {
  public final TeamAllmatchesFragment fragment;

  public FixtureClickCallback(TeamAllmatchesFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onFixtureClick(int leagueId, int season, String round, int fixtureId) {
    ManagerTeamFragmentDirections.ActionManagerTeamFragmentToManagerFixtureFragment action =
        ManagerTeamFragmentDirections.builder();
    action.setLeagueId(leagueId);
    action.setSeasonId(season);
    action.setRoundId(round);
    action.setFixtureId(fixtureId);
    // The tab is nested in the team screen, so the controller lookup starts from the parent's
    // view; getParentFragment and its view must be non-null at click time.
    Navigation.findNavController(fragment.getParentFragment().getView()).navigate(action);
  }
}
