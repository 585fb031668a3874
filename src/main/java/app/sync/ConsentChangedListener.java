/*
 * When the consent popup is confirmed, reads the stored ANALYTICSCONSENT flag, which defaults to
 * false when absent. It applies the flag to personalized ads on the app instance and passes it to
 * OneSignal.I.
 */
package app.sync;

import com.miravex.sat28tech.footballalmanac.MainActivity;
import com.onesignal.OneSignal;

public class ConsentChangedListener implements popup.ConsentPopup.ConsentListener {
    public final MainActivity activity;

    public ConsentChangedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirmed() {
        boolean analyticsConsent = activity.activityPrefs.getBoolean("ANALYTICSCONSENT", false);
        activity.appInstance.setAllowPersonalizedAds(analyticsConsent);
        OneSignal.I(analyticsConsent);
    }
}
