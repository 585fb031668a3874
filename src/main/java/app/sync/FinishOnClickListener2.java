/*
 * Button listener for the failed sign-in dialog built by SignInCompleteListener; any click
 * finishes that listener's activity.
 */
package app.sync;

import android.content.DialogInterface;

public final class FinishOnClickListener2 implements DialogInterface.OnClickListener {

    public final SignInCompleteListener owner;

    public FinishOnClickListener2(SignInCompleteListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.owner.activity.finish();
    }
}
