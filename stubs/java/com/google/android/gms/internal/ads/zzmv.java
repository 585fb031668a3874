// Stand-in for an AdMob internal (zzmv, an ExoPlayer-style timeline): only what app.dispatch and ads.cache call.
package com.google.android.gms.internal.ads;

public class zzmv {
  public boolean zzt() {
    return true;
  }

  public Object zzi(int periodIndex) {
    return null;
  }

  public int zzh(Object uid) {
    return -1;
  }

  public zzms zzg(int periodIndex, zzms period, boolean setIds) {
    return period;
  }
}
