// Stand-in for Google Mobile Ads' LoadAdError: the error a failed ad load reports. The stand-in's
// loads always fail with NO_FILL (code 3).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
  public static final int NO_FILL = 3;

  public LoadAdError(int code, String message, String domain) {
    super(code, message, domain);
  }

  /**
   * The SDK's LoadAdError has no such factory; it exists here so that stub loads can fail.
   */
  public static LoadAdError noFill() {
    return new LoadAdError(NO_FILL, "No fill.", "com.google.android.gms.ads");
  }
}
