/*
 * Click handler for the scorers list that delegates to showPlayer, which the assists handler also
 * uses; a clicked row is matched to a profile by player id and opens PlayerStatPopup2 for the
 * selected season.
 */
package handlers;

import com.miravex.sat28tech.footballalmanac.MainActivity;
import com.miravex.sat28tech.footballalmanac.UI.Round.tabs.RoundScorersFragment;

import java.util.List;

import app.adapters.ScorerAdapter;
import app.api.model.PlayerProfile;
import app.api.model.TopScorer;
import popup.PlayerStatPopup2;

/**
 * Click on a row of the top scorers list: opens the player's statistics popup.
 */
public final class ScorersClickHandler implements ScorerAdapter.OnScorerClickListener {
  public final RoundScorersFragment fragment;

  public ScorersClickHandler(RoundScorersFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onScorerClick(int position) {
    // Profiles are read from playerGoalsLive at click time; if they have not loaded yet,
    // showPlayer gets null and opens nothing.
    showPlayer(fragment, fragment.scorersAdapter, fragment.viewModel.playerGoalsLive.getValue(), position);
  }

  /**
   * Finds the season profile of the player on the clicked row of adapter among profiles and shows
   * it in the statistics popup. The placeholder row (no player id) and unknown players open
   * nothing.
   */
  public static void showPlayer(RoundScorersFragment fragment, ScorerAdapter adapter, List<PlayerProfile> profiles, int position) {
    TopScorer scorer = adapter.scorers.get(position);
    if (scorer.playerId == null || profiles == null) return;
    // Linear search in which the first profile with an equal id wins; no match leaves the click
    // without effect.
    for (PlayerProfile profile : profiles) {
      if (scorer.playerId.equals(profile.playerId)) {
        PlayerStatPopup2 popup = new PlayerStatPopup2(fragment.getView(), 1, (MainActivity) fragment.getActivity());
        // The dialog is shown before bindPlayer fills it with the profile and seasonLive's value.
        popup.dialog.show();
        popup.bindPlayer(profile, fragment.viewModel.seasonLive.getValue());
        return;
      }
    }
  }
}
