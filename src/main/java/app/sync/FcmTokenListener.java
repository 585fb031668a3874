/*
 * Handles the end of a Firebase Messaging token request. On failure it logs the task's exception
 * under the footballSMART tag and returns early. On success it reads the token into a local
 * variable.
 */
package app.sync;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.miravex.sat28tech.footballalmanac.GMessaging;

public class FcmTokenListener implements OnCompleteListener<String> {

    public FcmTokenListener(GMessaging gMessaging) {
    }

    @Override
    public void onComplete(Task<String> task) {
        if (!task.isSuccessful()) {
            Log.e("footballSMART", "FCM errore in fase inizializzazione e recupero del token di registrazione", task.getException());
            return;
        }
        String token = task.getResult();
    }

}
