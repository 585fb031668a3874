/*
 * Click listener that holds its PlayerStatPopup. A tap dismisses that popup's dialog and leaves
 * player and team as they were.
 */
package popup;

import android.view.View;

/**
 * Close button of PlayerStatPopup; it only dismisses the dialog.
 */
public final class PopupCloseListener implements View.OnClickListener {
  public final PlayerStatPopup popup;

  public PopupCloseListener(PlayerStatPopup popup) {
    this.popup = popup;
  }

  @Override
  public void onClick(View v) {
    popup.dialog.dismiss();
  }
}
