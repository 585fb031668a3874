package app.sync;

import com.miravex.sat28tech.footballalmanac.MainActivity;
import com.onesignal.OneSignal;

public class ConsentChangedListener implements consent.ConsentDialog.OnConsentListener {
    public final MainActivity activity;

    public ConsentChangedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentChanged() {
        // A missing preference counts as no consent, so analytics collection stays off until
        // consent is stored.
        boolean analyticsConsent = activity.preferences.getBoolean("ANALYTICSCONSENT", false);
        activity.analytics.setCollectionEnabled(analyticsConsent);
        OneSignal.I(analyticsConsent);
    }
}
