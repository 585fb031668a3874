/*
 * Builds the refreshes-used-up AlertDialog once; callers show it through the dialog field. The buy
 * button calls the listener, while the close button or back only dismisses the dialog.
 */
package popup;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.miravex.sat28tech.footballalmanac.MainActivity;
import com.miravex.sat28tech.footballalmanac.R;

/**
 * Tells that the free refreshes are used up and offers the no-ads purchase; buy goes to the
 * listener, close closes the dialog.
 */
public class RefreshDialog {

  public final AlertDialog dialog;

  public RefreshDialog(MainActivity activity, final RefreshDialogListener listener) {
    dialog = new AlertDialog.Builder(activity)
        .setTitle(R.string.popup_refresh_title)
        .setMessage(R.string.popup_refresh_message)
        .setPositiveButton(R.string.popup_noads_buy, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface d, int which) {
            listener.onConfirm();
          }
        })
        .setNegativeButton(R.string.popup_noads_close, null)
        .create();
  }

  /**
   * Called once per tap on the buy button; the dialog then dismisses itself, as AlertDialog
   * buttons do.
   */
  public interface RefreshDialogListener {
    void onConfirm();
  }
}
