/*
 * Dialog click listener that finishes the activity reached through the owner's launch task,
 * whichever button is pressed; the dialog and button index are ignored.
 */
package app.sync;

import android.content.DialogInterface;

import com.miravex.sat28tech.footballalmanac.LaunchConfigHandler;

public final class ExitDialogListener implements DialogInterface.OnClickListener {
    public final LaunchConfigHandler owner;

    public ExitDialogListener(LaunchConfigHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // closes the activity that encloses the launch task
        this.owner.launchTask.launchActivity.finish();
    }
}
