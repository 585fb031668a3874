package com.miravex.sat28tech.footballalmanac;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Attached to each interstitial once it loads. It preloads the next ad on dismissal and clears the
 * cache when the ad is shown.
 */
public class InterstitialCallback extends FullScreenContentCallback {

    public final AdManager owner;

    public InterstitialCallback(AdManager owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Code to be invoked when the ad dismissed full screen content.
        owner.loadInterstitial(false, null);
    }

    /**
     * A failed show leaves the ad cached, so the next show request tries it again.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Code to be invoked when the ad failed to show full screen content.
        Log.e(owner.logTag, "AdMob Interstitial AdFailedToShow " + adError.toString());
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when the ad showed full screen content.

        owner.interstitialAd = null;
    }

}
