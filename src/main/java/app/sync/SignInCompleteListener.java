package app.sync;

import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.miravex.sat28tech.footballalmanac.LaunchActivity;
import com.miravex.sat28tech.footballalmanac.R;

import java.util.Objects;

public class SignInCompleteListener implements OnCompleteListener<AuthResult> {
    public final LaunchActivity activity;

    public SignInCompleteListener(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<AuthResult> task) {
        // On success auth must be set, since a null auth throws before observeViewModel runs.
        if (task.isSuccessful()) {
            Objects.requireNonNull(this.activity.auth);
            this.activity.observeViewModel();
        } else {
            Log.e("footballSMART", "signInAnonymously:failure", task.getException());
            // The listener is not bound to the activity, so it may answer after the activity is gone.
            if (this.activity.isFinishing() || this.activity.isDestroyed()) return;
            AlertDialog dialog = new AlertDialog.Builder(this.activity).create();
            dialog.setTitle(this.activity.getString(R.string.dialog_noconnection_title));
            dialog.setMessage(this.activity.getString(R.string.dialog_noconnection_message));
            // Pressing the neutral button finishes the activity, so a failed anonymous sign-in ends
            // the launch.
            dialog.setButton(AlertDialog.BUTTON_NEUTRAL,this.activity.getString(R.string.dialog_neutralbutton), new FinishOnClickListener2(this));
            dialog.show();

        }
    }
}
