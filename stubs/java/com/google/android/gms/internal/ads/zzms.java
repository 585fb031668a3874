// Stand-in for an AdMob internal (zzms, an ExoPlayer-style period): only zzf(positionUs), the ad group there.
package com.google.android.gms.internal.ads;

public class zzms {
  public int zzf(long positionUs) {
    return -1;
  }
}
