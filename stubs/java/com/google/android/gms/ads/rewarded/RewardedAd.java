// Stand-in for Google Mobile Ads' RewardedAd: every load reports no fill on the main looper, so no
// rewarded ad is ever shown.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public abstract class RewardedAd {
  public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
    // Always fails with no fill and sends no request; the SDK would load a rewarded ad.
    new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(LoadAdError.noFill()));
  }

  public abstract void show(Activity activity, OnUserEarnedRewardListener listener);

  public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);
}
