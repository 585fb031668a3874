/*
 * Click handler that reloads a team's fixtures through the view model; it holds the fragment and
 * reads the view model and team id only at click time.
 */
package app.viewmodel;

import android.view.View;

import com.miravex.sat28tech.footballalmanac.UI.Team.ManagerTeamFragment;

/**
 * UPDATE button of the team's live-matches tab: reloads the team's live, last and next fixtures.
 */
public class RefreshClickListener implements View.OnClickListener {
  public final ManagerTeamFragment fragment;

  public RefreshClickListener(ManagerTeamFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    // fragment.viewModel must be set before the button can be clicked; both loads use the same
    // team id and start one after the other without waiting for each other.
    TeamDataViewModel viewModel = fragment.viewModel;
    viewModel.loadLiveFixtures(viewModel.teamId);
    viewModel.loadNextAndLastFixtures(viewModel.teamId);
  }
}
