/*
 * Click listener for a player-stat popup. It closes the dialog, builds the fixture screen's action
 * to the player screen with the player id, the season id and an empty tab argument, and navigates
 * through the NavController found from the popup's anchor view.
 */
package popup;

import android.view.View;

import androidx.navigation.Navigation;

import com.miravex.sat28tech.footballalmanac.UI.Fixture.FixtureFragmentDirections;

/**
 * "More" button of PlayerStatPopup: closes the dialog and opens the player's screen for the
 * season.
 */
public final class PopupMoreListener implements View.OnClickListener {
  public final PlayerStatPopup popup;
  public final int playerId;
  public final int seasonId;

  public PopupMoreListener(PlayerStatPopup popup, int playerId, int seasonId) {
    this.popup = popup;
    this.playerId = playerId;
    this.seasonId = seasonId;
  }

  @Override
  public void onClick(View v) {
    popup.dialog.dismiss();
    FixtureFragmentDirections.ToManagerPlayerAction action = new FixtureFragmentDirections.ToManagerPlayerAction();
    action.arguments.put("PlayerId", playerId);
    action.arguments.put("seasonId", seasonId);
    action.arguments.put("tab", "");
    // findNavController searches the anchor and its parents and throws IllegalStateException if
    // none has a NavController, so the anchor must be a view inside the navigation host.
    Navigation.findNavController(popup.anchor).navigate(action);
  }
}
