/*
 * Handles the button that turns push notifications off. It stores PUSHNOTIFICATIONS as false,
 * calls OneSignal.h(true) and dismisses the dialog. apply() writes the preference asynchronously,
 * so the flag can reach disk after the dialog closes.
 */
package app.sync;

import android.content.DialogInterface;

import com.miravex.sat28tech.footballalmanac.MainActivity;
import com.onesignal.OneSignal;

public class DisablePushListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final androidx.appcompat.app.AlertDialog dialog;

    public DisablePushListener(MainActivity activity, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        activity.activityPrefsEditor.putBoolean("PUSHNOTIFICATIONS", false);
        activity.activityPrefsEditor.apply();
        OneSignal.h(true);
        dialog.dismiss();
    }
}
