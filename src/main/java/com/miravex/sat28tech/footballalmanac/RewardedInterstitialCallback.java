package com.miravex.sat28tech.footballalmanac;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Attached to each rewarded interstitial once it loads. It preloads the next one on dismissal,
 * with no reward, so nothing is shown.
 */
public class RewardedInterstitialCallback extends FullScreenContentCallback {

    public final AdManager owner;

    public RewardedInterstitialCallback(AdManager owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Code to be invoked when the ad dismissed full screen content.
        owner.loadRewardedInterstitialAd(false, null, null);
    }

    /**
     * A failed show leaves the ad cached, so the next request tries it again.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Code to be invoked when the ad failed to show full screen content.
        Log.e(owner.logTag, "AdMob RewardedInterstitial FailedToShow " + adError.toString());
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when the ad showed full screen content.
        owner.rewardedInterstitialAd = null;
    }

}
