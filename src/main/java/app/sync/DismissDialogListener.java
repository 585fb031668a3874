/*
 * Dialog button handler that does nothing but dismiss the stored AlertDialog; the activity
 * parameter is ignored.
 */
package app.sync;

import android.content.DialogInterface;

import com.miravex.sat28tech.footballalmanac.MainActivity;

public class DismissDialogListener implements DialogInterface.OnClickListener {
    public final androidx.appcompat.app.AlertDialog dialog;

    public DismissDialogListener(MainActivity activity, androidx.appcompat.app.AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialog.dismiss();
    }
}
