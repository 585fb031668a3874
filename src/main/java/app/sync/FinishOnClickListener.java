/*
 * Dialog click listener that finishes the owning LaunchActivity whichever button is pressed; it
 * keeps no state beyond that reference and ignores the dialog and button index.
 */
package app.sync;

import android.content.DialogInterface;

import com.miravex.sat28tech.footballalmanac.LaunchActivity;

public final class FinishOnClickListener implements DialogInterface.OnClickListener {

    public final LaunchActivity owner;

    public FinishOnClickListener(LaunchActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        LaunchActivity activity = this.owner;
        int default_state = LaunchActivity.INITIAL_STATE;
        activity.finish();
    }
}
