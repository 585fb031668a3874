/*
 * Runs when MobileAds initialization finishes. It walks the adapter status map, then starts one
 * preload for each ad type the AdManager has enabled, and finally marks the manager initialized.
 */
package com.miravex.sat28tech.footballalmanac;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Map;

/**
 * Listener for Admob Mobile Ads initialization
 *
 * Loads the first instance of each enabled ad type
 */
public class InitializationListener implements OnInitializationCompleteListener {

    public final AdManager adManager;

    public InitializationListener(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {


        Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
        for (String adapterClass : statusMap.keySet()) {
            AdapterStatus status = statusMap.get(adapterClass);
            String.format(
                    "AdMob Adapter name: %s, Description: %s, Latency: %d",
                    adapterClass, status.getDescription(), status.getLatency());
        }


        // Preloads pass show false with a null activity and a null reward, and natives get a null
        // template with preload set, so these calls only fill the caches. The banner load still
        // attaches to a container if attachBanner registered one earlier.
        if (adManager.bannerEnabled) adManager.loadBanner();
        if (adManager.interstitialEnabled) adManager.loadInterstitial(false, null);
        if (adManager.rewardedInterstitialEnabled) adManager.loadRewardedInterstitialAd(false, null, null);
        if (adManager.rewardedEnabled) adManager.loadRewardedAd(false, null, null);
        if (adManager.nativeEnabled) adManager.loadNativeAd(null, true);

        // Set after the preloads have started, so from now on attachBanner loads directly instead
        // of relying on this listener.
        adManager.initialized = true;
    }
}
