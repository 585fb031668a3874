/*
 * Holds one AlertDialog around the inflated player-stat layout, together with the activity and the
 * anchor view that the button listeners use. PopupCloseListener only dismisses the dialog;
 * PopupMoreListener dismisses it and navigates from the anchor.
 */
package popup;

import android.app.AlertDialog;
import android.view.View;

import app.api.model.MatchDetail;

import com.miravex.sat28tech.footballalmanac.MainActivity;
import com.miravex.sat28tech.footballalmanac.R;

/**
 * Popup card with one player's statistics of a single match. The caller fills contentView and
 * sets player and team; anchor is the view the "more" button finds its navigation from.
 */
public class PlayerStatPopup {

  public final View anchor;
  public final MainActivity activity;
  public final View contentView;
  public final AlertDialog dialog;
  public MatchDetail.PlayerStats player;
  public MatchDetail.Team team;

  public PlayerStatPopup(View anchor, MainActivity activity) {
    this.anchor = anchor;
    this.activity = activity;
    // Inflated without a parent, so the dialog's own frame hosts it.
    contentView = activity.getLayoutInflater().inflate(R.layout.popup_fixture_playerstat, null);
    dialog = new AlertDialog.Builder(activity).setView(contentView).create();
  }
}
