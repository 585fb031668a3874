/*
 * Sets the two reminder delays on the shared GMessaging object when a remote config fetch ends,
 * then reschedules both local notifications. On success the delays come from two config values
 * counted in days; on failure fixed defaults apply. Either way both notification ids are cancelled
 * first. Each one is scheduled again only if its delay is non-zero, so scheduling reads the delays
 * set a moment earlier.
 */
package app.sync;

import android.app.NotificationManager;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.miravex.sat28tech.footballalmanac.GMessaging;
import com.miravex.sat28tech.footballalmanac.R;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class NotificationConfigListener implements OnCompleteListener<Boolean> {
    public final GMessaging messaging;
    public final FirebaseRemoteConfig config;
    public final Context context;

    public NotificationConfigListener(GMessaging gMessaging, FirebaseRemoteConfig config, Context context) {
        this.messaging = gMessaging;
        this.config = config;
        this.context = context;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        if (task.isSuccessful()) {
            task.getResult().booleanValue();

            // The double is cast to int, so fractions are dropped: 1.9 days from config becomes 1.
            int gg_avviso1 = (int) this.config.getDouble("Notification_id0_delayInDays");
            int gg_avviso2 = (int) this.config.getDouble("Notification_id1_delayInDays");

            // Days become seconds by multiplying by 24*60*60, so 3 days gives 259200. The product
            // is int arithmetic, so it fits only for counts below 24856 days.
            this.messaging.firstDelaySeconds = gg_avviso1 * 24 * 60 * 60;
            this.messaging.secondDelaySeconds = gg_avviso2 * 24 * 60 * 60;
        } else {
            Log.e("footballSMART", "FCM config fetch in errore");
            // With the fetch failed only the first reminder runs, after 172800 seconds. The zero
            // second delay makes the check further down skip it.
            this.messaging.firstDelaySeconds = 2 * 24 * 60 * 60; // due giorni
            this.messaging.secondDelaySeconds = 0; // ne attivo solo una
        }
        GMessaging messaging = this.messaging;
        Context context = this.context;
        // Both ids are cancelled before anything is scheduled, so running this again replaces
        // earlier notifications instead of leaving old ones pending.
        int id0 = messaging.firstNotificationId;

        // remove previous first notification
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(id0);
        int id1 = messaging.secondNotificationId;

            // remove previous second notification
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(id1);

        // A delay of 0, whether from config or from the fallback, means this notification is not
        // scheduled at all.
        if (messaging.firstDelaySeconds != 0) {
            // time 1
            String title = context.getString(R.string.allarmataTitle_1);
            String message = context.getString(R.string.allarmataMessaggio_1);

            messaging.scheduleNotification(context, messaging.firstDelaySeconds, messaging.firstNotificationId, title, message);
        }

        if (messaging.secondDelaySeconds != 0) {
            // time 2
            String title = context.getString(R.string.allarmataTitle_2);
            String message = context.getString(R.string.allarmataMessaggio_2);

            messaging.scheduleNotification(context, messaging.secondDelaySeconds, messaging.secondNotificationId, title, message);
        }
    }
}
