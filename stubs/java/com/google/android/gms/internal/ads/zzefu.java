// Stand-in for an AdMob internal (zzefu, an interstitial adapter): only what app.dispatch reads.
package com.google.android.gms.internal.ads;

public class zzefu {
  public Version c;

  public static class Version {
    public int zzc;
  }
}
