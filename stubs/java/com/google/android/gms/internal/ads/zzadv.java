// Stand-in for an AdMob internal (zzadv, an ExoPlayer-style media period id): only what app.dispatch calls.
package com.google.android.gms.internal.ads;

public class zzadv {
  public boolean zzb() {
    return false;
  }
}
