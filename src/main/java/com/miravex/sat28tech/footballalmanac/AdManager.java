/*
 * Loads, caches and shows AdMob banner, interstitial, rewarded, rewarded interstitial and native
 * ads, and each type is enabled only when its primary unit id is non-empty. The constructor
 * registers a Chartboost GDPR consent and starts MobileAds initialization, and
 * InitializationListener later preloads every enabled type and then sets initialized. Each
 * full-screen type keeps one cached ad in a field: the load callbacks fill it, and the
 * Interstitial, Rewarded and RewardedInterstitial callbacks clear it once shown and start a fresh
 * load on dismissal. Per-type failure counters switch later loads to a fallback unit id, and every
 * request is built by buildAdRequest so the stored consent choice is applied.
 */
package com.miravex.sat28tech.footballalmanac;

import app.sync.AppSettings;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.Privacy.model.DataUseConsent;
import com.chartboost.sdk.Privacy.model.GDPR;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireConfigs;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * AdMob based manager for banner, interstitial, rewarded, rewarded interstitial and native ads.
 * Also registers the Chartboost GDPR consent.
 */
public class AdManager {

    /**
     * Each enabled flag is true exactly when the matching primary unit id passed to the
     * constructor is non-empty, and InitializationListener preloads only the enabled types.
     */
    public final boolean bannerEnabled;
    public final boolean interstitialEnabled;
    public final boolean rewardedEnabled;
    public final boolean rewardedInterstitialEnabled;
    public final boolean nativeEnabled;
    public final Context context;
    /**
     * Set by InitializationListener after the first loads are started. Until then attachBanner
     * only records the container and does not start a load itself.
     */
    public boolean initialized = false;

    /**
     * Banner state works as follows. bannerView is null until a load starts and again after a
     * failed load. bannerLoading covers the time from loadAd until a load callback. bannerPending
     * means bannerContainer is waiting to receive the view on load. bannerAttached turns later
     * attachBanner calls into no-ops.
     */
    public AdView bannerView = null;
    public boolean bannerPending = false;
    public boolean bannerLoading = false;
    public ConstraintLayout bannerContainer = null;
    /**
     * Cached full-screen ads, null when none is ready. The matching FullScreenContentCallback
     * subclasses reset them to null as soon as they are shown.
     */
    public InterstitialAd interstitialAd = null;
    public RewardedAd rewardedAd =  null;
    public RewardedInterstitialAd rewardedInterstitialAd =  null;
    /**
     * Every loaded native ad is appended here together with the template view it was loaded for.
     * Nothing in this class removes entries.
     */
    public final List<NativeAdHolder> nativeAds = new ArrayList<>();

    /**
     * Both values are overwritten in the constructor from FireConfigs. nativePositional decides
     * whether a native preload asks for four ads or one.
     */
    @SuppressWarnings("FieldCanBeLocal")
    public boolean noReuseNative = true;
    @SuppressWarnings("FieldCanBeLocal")
    public boolean nativePositional = true;

    public String logTag = "";

    /**
     * The failure counters pick the unit id. Banner, interstitial and rewarded interstitial move
     * to their fallback after one failure and native after two, but only when that fallback is
     * non-empty. No code in this class resets these counters.
     */
    public int bannerFailCount = 0;
    public int interstitialFailCount = 0;
    public int rewardedInterstitialFailCount = 0;
    public int rewardedFailCount = 0;
    public int nativeFailCount = 0;

    public boolean bannerAttached = false;

    public String bannerUnitId = "";
    public String interstitialUnitId = "";
    public String rewardedUnitId = "";
    public String rewardedInterstitialUnitId = "";
    public String nativeUnitId = "";

    /**
     * Fallback ids may be empty, and then the primary id keeps being used after failures.
     */
    public String bannerFallbackUnitId = "";
    public String interstitialFallbackUnitId = "";
    public String rewardedInterstitialFallbackUnitId = "";
    public String nativeFallbackUnitId = "";


    /**
     * Every primary and fallback unit id used here must be non-null, because they are tested with
     * isEmpty here or in the load methods. The context is kept for the manager's lifetime and is
     * used for views, preferences and every load.
     */
    public AdManager(@NonNull Context context, boolean personalized, String logTag,
                     String bannerUnitId, String interstitialUnitId, String rewardedUnitId, String rewardedInterstitialUnitId, String nativeUnitId,
                     String bannerFallbackUnitId, String interstitialFallbackUnitId, String rewardedUnitFallbackId, String rewardedInterstitialFallbackUnitId, String nativeFallbackUnitId
    ) {
        this.context = context;
        this.logTag = logTag;
        this.bannerEnabled = !bannerUnitId.isEmpty();
        this.interstitialEnabled = !interstitialUnitId.isEmpty();
        this.rewardedEnabled = !rewardedUnitId.isEmpty();
        this.rewardedInterstitialEnabled = !rewardedInterstitialUnitId.isEmpty();
        this.nativeEnabled = !nativeUnitId.isEmpty();
        this.bannerUnitId = bannerUnitId;
        this.interstitialUnitId = interstitialUnitId;
        this.rewardedUnitId = rewardedUnitId;
        this.rewardedInterstitialUnitId = rewardedInterstitialUnitId;
        this.nativeUnitId = nativeUnitId;
        this.bannerFallbackUnitId = bannerFallbackUnitId;
        this.interstitialFallbackUnitId = interstitialFallbackUnitId;
        this.rewardedInterstitialFallbackUnitId = rewardedInterstitialFallbackUnitId;
        this.nativeFallbackUnitId = nativeFallbackUnitId;

        // Throws NullPointerException if there is no AppSettings instance, before the static
        // fireConfigs field is read.
        Objects.requireNonNull(AppSettings.getInstance());
        FireConfigs fireConfigs = AppSettings.fireConfigs;
        noReuseNative = fireConfigs.noReuseNative;
        nativePositional = fireConfigs.nativePositional;

        //Chartboost;
        DataUseConsent gdprConsent;
        // personalized selects behavioral consent, otherwise non-behavioral. This only affects
        // Chartboost; AdMob personalization is decided per request in buildAdRequest.
        if (personalized) {
            gdprConsent = new GDPR(GDPR.GDPR_CONSENT.BEHAVIORAL);
        } else {
            gdprConsent = new GDPR(GDPR.GDPR_CONSENT.NON_BEHAVIORAL);
        }
        //Adding GDPR_CONSENT consent manually
        Chartboost.addDataUseConsent(context, gdprConsent);
        // Initialization completes asynchronously and its listener starts the first loads, so no
        // ad is requested before then unless a load method is called directly.
        MobileAds.initialize(context, new InitializationListener(this));

    }


    /**
     * Loads the AdMob banner; once loaded it is attached to the registered container if an attach is pending
     */
    public final void loadBanner() {

        // The existing view is reused across reloads. After a failure it was set to null, so a new
        // AdView is created here.
        if (bannerView == null) {
            bannerView = new AdView(context);
        }

        // The listener is replaced on every call, and it reads the bannerView field at callback
        // time, not a captured local.
        bannerView.setAdListener(new AdListener() {

            @Override
            public void onAdClicked() {
                //Code to be executed when the user clicks on an ad.
                super.onAdClicked();
            }

            @Override
            public void onAdClosed() {
                //Code to be executed when the user is about to return
                //to the app after tapping on an ad.
                super.onAdClosed();
                // Returning from a clicked ad starts a fresh request on the same view.
                bannerView.loadAd(buildAdRequest());
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                // Incrementing the counter makes the next loadBanner call use the fallback unit.
                // Dropping the view forces a new AdView next time, and clearing a pending request
                // lets a later attachBanner register a container again.
                bannerFailCount++;
                bannerLoading = false;
                bannerView = null;
                if (bannerPending) {
                    bannerPending = false;
                    bannerAttached = false;
                }
                Log.e(logTag, "AdMob Banner AdFailedToLoad " + adError.toString());
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }

            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                super.onAdLoaded();
                bannerLoading = false;
                // Attaches only if attachBanner registered a container while the view was missing
                // or still loading. Otherwise the loaded view waits until attachBanner adds it.
                if (bannerPending && (bannerContainer != null)) {
                    bannerContainer.addView(bannerView);
                    bannerPending = false;
                    bannerAttached = true;
                }
            }

            @Override
            public void onAdOpened() {
                //Code to be executed when an ad opens an overlay that
                //covers the screen.
                super.onAdOpened();
            }
        });

        // Example: with bannerFailCount 1 and a non-empty fallback, the fallback id is used; with
        // a count of 0, or with an empty fallback, the primary id is used.
        String unitId = (bannerFailCount >= 1)?((!bannerFallbackUnitId.isEmpty())? bannerFallbackUnitId: bannerUnitId): bannerUnitId;
        bannerView.setAdUnitId(unitId);

        AdRequest adRequest = buildAdRequest();
        bannerView.setBackgroundColor(Color.TRANSPARENT);

        // Converts the screen width from pixels to dp to size an anchored adaptive banner for the
        // current orientation. For example, 1080 px at density 2.625 gives 1080 / 2.625 = 411.4,
        // which is truncated to 411 dp.
        Display display = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);

        bannerView.setAdSize(adSize);
        bannerView.setElevation(4);
        bannerView.loadAd(adRequest);
        // Set after loadAd is issued; the listener clears it on success or on failure.
        bannerLoading = true;
    }


    /**
     * Attaches the banner to the container if it is already loaded, otherwise registers the container
     * so the banner is attached once loaded
     */
    public void attachBanner(@NonNull ConstraintLayout bannerContainer) {
        // If the banner is already attached, nothing happens. With no view and no load running,
        // the container is registered and a load starts if initialized; otherwise the initial load
        // from InitializationListener attaches it. While a load is running, the container is only
        // registered. A loaded, idle view is added right away. Only the most recent container is
        // kept.
        if (bannerAttached) return;
        if (bannerView == null) {
            if (!bannerLoading) {
                bannerPending = true;
                this.bannerContainer = bannerContainer;
                if (initialized) {
                    loadBanner();
                }
            } else {
                bannerPending = true;
                this.bannerContainer = bannerContainer;
            }
        } else {
            if (!bannerLoading)  {
                bannerContainer.addView(bannerView);
                bannerAttached = true;
            } else {
                bannerPending = true;
                this.bannerContainer = bannerContainer;
            }
        }
    }


    /**
     * Builds the AdMob AdRequest object, non personalized unless ads consent was given
     */
    public final AdRequest buildAdRequest() {

        AdRequest adRequest;

        // Consent is read from the MainActivity preferences on every request. A missing ADSCONSENT
        // key counts as no consent, which adds the npa=1 extras that ask AdMob for
        // non-personalized ads.
        if (context.getSharedPreferences("MainActivity", Context.MODE_PRIVATE).getBoolean("ADSCONSENT", false)) {
            adRequest = new AdRequest.Builder().build();
        } else {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        }
        return adRequest;
    }

    /**
     * Prepares (if not already prepared and ready) and (if show argument is set) show interstitialAd.
     * @param show: if this call is a displaying request or only a loading hint (for instance on main activity
     *             to load this addtype for immediate and fast display when user click on link
     * @param activity: the activity on which the interstitial will appear
     */
    public void loadInterstitial(boolean show, Activity activity) {

        // A cached ad stops the load here. It is shown only when show is set and an activity is
        // given, and otherwise it stays cached.
        if (interstitialAd != null) {
            if (show && activity != null) interstitialAd.show(activity);
            return;
        }

        AdRequest adRequest = buildAdRequest();

        // Uses the same fallback rule as the banner: after one failure the fallback id is used, if
        // it is non-empty.
        String unitId = (interstitialFailCount >= 1)?((!interstitialFallbackUnitId.isEmpty())? interstitialFallbackUnitId: interstitialUnitId): interstitialUnitId;

        InterstitialAdLoadCallback interstitialAdLoadCallback = new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError){
                // No retry is made here; the higher counter only changes the unit id of the next
                // load request.
                interstitialFailCount++;
                interstitialAd = null;
                Log.e(logTag, "AdMob Interstitial AdFailedToLoad " + loadAdError.toString());
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAdForCache) {
                // The new ad is shown at once when the caller asked for display, for example
                // through showInterstitial with an empty cache. InterstitialCallback then clears
                // the cache when the ad is shown and reloads on dismissal.
                interstitialAd = interstitialAdForCache;
                if (show) showInterstitial(activity);
                interstitialAd.setFullScreenContentCallback(new InterstitialCallback(AdManager.this));

            }
        };

        InterstitialAd.load(context, unitId, adRequest, interstitialAdLoadCallback);

    }

    /**
     * Shows the cached interstitialAd, or loads and shows it if not cached
     * @param activity the owner activity on which the interstitial will appear
     */
    public void showInterstitial(Activity activity) {
        // With an empty cache this turns into a load with show set, so the ad appears only after
        // the asynchronous load succeeds, and never if it fails.
        if (interstitialAd != null) {
            interstitialAd.show(activity);
        } else {
            Log.w(logTag, "AdMob Interstitial show request but is not cached, will be loaded now");
            loadInterstitial(true, activity);
        }
    }

    /**
     * Loads a native ad into the given template view, or 4 native ads when positional natives are enabled and preload is set
     */
    public void loadNativeAd(@Nullable TemplateView templateView, boolean preload) {

        // Native ads switch to the fallback unit after two failures, not one: counts 0 and 1 still
        // use the primary id.
        String unitId = (nativeFailCount >= 2)?((!nativeFallbackUnitId.isEmpty())? nativeFallbackUnitId: nativeUnitId): nativeUnitId;

        AdLoader adLoader = (new AdLoader.Builder(context, unitId))
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // Every loaded ad is recorded, including preloads with a null template,
                        // which are only stored in nativeAds.
                        nativeAds.add(new NativeAdHolder(nativeAd, templateView));
                        if (templateView  != null) {
                            templateView.setNativeAd(nativeAd);
                            templateView.setVisibility(View.VISIBLE);
                        }
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        Log.e(logTag, "AdMob native AdFailedToLoad " + adError.toString());
                        nativeFailCount++;
                        // On failure a given template is hidden; preloads have no template to
                        // hide.
                        if (templateView  != null) {
                            templateView.setVisibility(View.GONE);
                        }
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder().build())
                .build();

        // A positional preload requests four ads in one call, and each one arrives through
        // onNativeAdLoaded with a null template. Any other call requests a single ad.
        if (nativePositional && preload) {
            adLoader.loadAds(buildAdRequest(), 4);
        } else {
            adLoader.loadAd(buildAdRequest());
        }
    }

    /**
     * A cached ad is shown only when show is set and a reward is given.
     */
    public void loadRewardedAd(boolean show, Activity activity, RewardCallback reward) {
        if (rewardedAd != null) {
            if (show && (reward != null)) {
                rewardedAd.show(activity, new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                        reward.onRewarded();
                    }
                });
            }
            return;
        }

        AdRequest adRequest = buildAdRequest();
        // Rewarded loads always use the primary unit id.
        String unitId = rewardedUnitId;
        RewardedAdLoadCallback rewardedAdLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adLoadError) {
                rewardedFailCount++;
                rewardedAd = null;
                Log.e(logTag, "AdMob Rewarded FailedToLoad " + adLoadError.toString());
            }

            @Override
            public void onAdLoaded(@NonNull RewardedAd rewardedAdForCache) {
                rewardedAd = rewardedAdForCache;
                // After a load, a given reward receiver causes immediate display through
                // RewardListener whatever the value of show. Preloads pass a null reward, so they
                // only fill the cache.
                if (reward != null) {
                    if (rewardedAd != null) {
                        rewardedAd.show(activity, new RewardListener(AdManager.this, reward));
                    } else {
                        Log.w(logTag, "AdMob Rewarded show request but is not cached, will be loaded now");
                        loadRewardedAd(true, activity, reward);
                    }
                }
                // RewardedCallback clears the cache when the ad is shown and preloads again on
                // dismissal.
                rewardedAd.setFullScreenContentCallback(new RewardedCallback(AdManager.this));
            }
        };
        RewardedAd.load(context, unitId, adRequest, rewardedAdLoadCallback);

    }


    /**
     * Same cache-or-load flow as loadRewardedAd, except that the fallback unit is used after one
     * failure and display goes through showRewardedInterstitialAd.
     */
    public void loadRewardedInterstitialAd(boolean show, Activity activity, RewardCallback reward) {
        if (rewardedInterstitialAd != null) {
            if (show && (reward != null)) {
                rewardedInterstitialAd.show(activity, new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                        reward.onRewarded();
                    }
                });
            }
            return;
        }

        AdRequest adRequest = buildAdRequest();
        String unitId = (rewardedInterstitialFailCount >= 1)?((!rewardedInterstitialFallbackUnitId.isEmpty())? rewardedInterstitialFallbackUnitId: rewardedInterstitialUnitId): rewardedInterstitialUnitId;
        RewardedInterstitialAdLoadCallback rewardedAdLoadCallback = new RewardedInterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adLoadError) {
                rewardedInterstitialFailCount++;
                rewardedInterstitialAd = null;
                Log.e(logTag, "AdMob RewardedInterstitial FailedToLoad " + adLoadError.toString());
            }

            @Override
            public void onAdLoaded(@NonNull RewardedInterstitialAd rewardedAdForCache) {
                rewardedInterstitialAd = rewardedAdForCache;
                // A freshly cached ad is shown at once whenever a reward receiver was given.
                if (reward != null) {
                    showRewardedInterstitialAd(activity, reward);
                }
                rewardedInterstitialAd.setFullScreenContentCallback(new RewardedInterstitialCallback(AdManager.this));
            }
        };
        RewardedInterstitialAd.load(context, unitId, adRequest, rewardedAdLoadCallback);

    }

    /**
     * Shows the cached ad and forwards the earned reward to reward. With an empty cache it loads
     * with show set, and the load callback shows the ad once it arrives.
     */
    public void showRewardedInterstitialAd(Activity activity, RewardCallback reward) {
        if (rewardedInterstitialAd != null) {
            rewardedInterstitialAd.show(activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    reward.onRewarded();
                }
            });
        } else {
            Log.w(logTag, "AdMob RewardedInterstitial show request but is not cached, will be loaded now");
            loadRewardedInterstitialAd(true, activity, reward);
        }
    }

    /**
     * Pairs a loaded native ad with the template view it was requested for, which is null for
     * preloaded ads.
     */
    public static class NativeAdHolder {
        public NativeAd nativeAd;
        public TemplateView templateView;

        public NativeAdHolder(NativeAd nativeAd, TemplateView templateView) {
            this.nativeAd = nativeAd;
            this.templateView = templateView;
        }
    }

    /**
     * Receiver notified when the user earns a reward
     */
    public interface RewardCallback {
        void onRewarded();
    }


}
