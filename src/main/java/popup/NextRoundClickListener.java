/*
 * Click handler that reads the following round from the fragment's view model. When a round is
 * known, it selects that round and shows the fragment's progress bar.
 */
package popup;

import android.view.View;

import com.miravex.sat28tech.footballalmanac.UI.Round.tabs.RoundFixturesFragment;

/**
 * Moves the matches tab to the round after the shown one and reloads its fixtures.
 */
public class NextRoundClickListener implements View.OnClickListener {
  public final RoundFixturesFragment fragment;

  public NextRoundClickListener(RoundFixturesFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    String round = fragment.viewModel.nextRound;
    // A null or empty round name leaves both the round and the progress bar untouched.
    if (round != null && !round.isEmpty()) {
      fragment.viewModel.selectRound(round);
      fragment.showProgressBar();
    }
  }
}
