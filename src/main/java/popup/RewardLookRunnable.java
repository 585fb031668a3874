/*
 * Runnable that closes the reward dialog. Only when the popup has a listener does it report the
 * reward through onRewarded and log it to analytics.
 */
package popup;

import tasks.AnalyticsTracker;

public class RewardLookRunnable implements Runnable {
    public final RewardInterstitialPopup popup;
    public RewardLookRunnable(RewardInterstitialPopup popup) {
        this.popup=popup;
    }

    @Override
    public void run() {

        popup.dialog.dismiss();
        if(null!= popup.listener) {

            popup.listener.onRewarded();


            AnalyticsTracker analytics=popup.activity.appInstance;
            if(null!=analytics){
                analytics.logCall("PopupRewinterLook");
            }
        }
    }
}
