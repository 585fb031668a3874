// Stand-in for Google Mobile Ads' AdSize: a banner size in dp.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
  private final int width;
  private final int height;

  public AdSize(int width, int height) {
    this.width = width;
    this.height = height;
  }

  // The stand-in's anchored adaptive banner is the full width and a standard banner's 50 dp high.
  public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
    // Always 50 dp high here, unlike the SDK, which derives the height from the screen.
    return new AdSize(width, 50);
  }
}
