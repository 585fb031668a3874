/*
 * Handles the button that turns push notifications on. It stores PUSHNOTIFICATIONS as true and
 * calls OneSignal.h(false). It holds no dialog, so it does not dismiss one itself.
 */
package app.sync;

import android.content.DialogInterface;

import com.miravex.sat28tech.footballalmanac.MainActivity;
import com.onesignal.OneSignal;

public class EnablePushListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public EnablePushListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        activity.activityPrefsEditor.putBoolean("PUSHNOTIFICATIONS", true);
        activity.activityPrefsEditor.apply();
        OneSignal.h(false);
    }
}
