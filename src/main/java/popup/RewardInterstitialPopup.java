/*
 * Builds a non-cancelable dialog whose only button skips it. Skipping cancels the pending
 * skipRunnable on handler and dismisses the dialog. When a listener exists, it also calls onClose
 * and logs the skip. The reward path is outside this class: RewardLookRunnable reads the dialog,
 * listener and activity fields to dismiss and call onRewarded.
 */
package popup;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.miravex.sat28tech.footballalmanac.MainActivity;
import com.miravex.sat28tech.footballalmanac.R;

import tasks.AnalyticsTracker;

public class RewardInterstitialPopup {

    public AlertDialog dialog;

    public final MainActivity activity;

    /**
     * Both start null and the constructor never sets them. They must be assigned before skip is
     * pressed, since the click handler passes them to removeCallbacks.
     */
    public Handler handler = null;
    public Runnable skipRunnable = null;

    public final View contentView;
    public final InterstitialListener listener;


    public RewardInterstitialPopup(final MainActivity activity, final InterstitialListener listener){
        this.activity = activity;
        this.listener = listener;
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        dialogBuilder.setCancelable(false);

        //get reference to layout
        LayoutInflater inflater = (LayoutInflater) activity.getLayoutInflater();
        contentView  = inflater.inflate(R.layout.popup_rewinterstitial, null);
        dialogBuilder.setView(contentView);
        dialog = dialogBuilder.create();

        Button skipBtn = (Button) contentView.findViewById(R.id.button_rewinter_skip);
        skipBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.removeCallbacks(skipRunnable);
                dialog.dismiss();

                // Analytics is only logged when there is a listener.
                if(null!=listener){

                    listener.onClose();

                    AnalyticsTracker analytics=activity.appInstance;
                    if(null!=analytics){
                        analytics.logCall("PopupRewinterSkip");
                    }

                }
            }
        });


    }

    public interface InterstitialListener{
        void onClose();

        void onRewarded();
    }
}
