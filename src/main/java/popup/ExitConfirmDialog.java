/*
 * Builds an exit confirmation AlertDialog once, in the constructor. Callers show it through the
 * public dialog field, and only the positive button reaches the listener.
 */
package popup;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.miravex.sat28tech.footballalmanac.MainActivity;
import com.miravex.sat28tech.footballalmanac.R;

/**
 * Asks whether to leave the app; yes goes to the listener, no closes the dialog.
 */
public class ExitConfirmDialog {

  public final AlertDialog dialog;

  public ExitConfirmDialog(MainActivity activity, final ExitConfirmListener listener) {
    dialog = new AlertDialog.Builder(activity)
        .setTitle(R.string.popup_exit_title)
        .setMessage(R.string.popup_exit_message)
        .setPositiveButton(R.string.popup_yes, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface d, int which) {
            listener.onConfirm();
          }
        })
        .setNegativeButton(R.string.popup_no, null)
        .create();
  }

  /**
   * The caller implements this to act on the yes button. It is not called when the dialog is
   * closed with no or with back.
   */
  public interface ExitConfirmListener {
    void onConfirm();
  }
}
