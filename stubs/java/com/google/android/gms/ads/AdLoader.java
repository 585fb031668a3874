// Stand-in for Google Mobile Ads' AdLoader: native ad loads report no fill to the ad listener on
// the main looper, once per request.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
  private final AdListener adListener;

  private AdLoader(Builder builder) {
    adListener = builder.adListener;
  }

  public void loadAd(AdRequest request) {
    if (adListener != null) {
      new Handler(Looper.getMainLooper()).post(() -> adListener.onAdFailedToLoad(LoadAdError.noFill()));
    }
  }

  public void loadAds(AdRequest request, int maxNumberOfAds) {
    loadAd(request);
  }

  public static class Builder {
    private AdListener adListener;

    public Builder(Context context, String adUnitId) {
    }

    public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
      // The listener is dropped, so no native ad is ever delivered; Google Mobile Ads keeps it for
      // loaded ads.
      return this;
    }

    public Builder withAdListener(AdListener listener) {
      adListener = listener;
      return this;
    }

    public Builder withNativeAdOptions(NativeAdOptions options) {
      return this;
    }

    public AdLoader build() {
      return new AdLoader(this);
    }
  }
}
