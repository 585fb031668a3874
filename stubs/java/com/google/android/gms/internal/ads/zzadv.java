// Stand-in for an AdMob internal (zzadv, an ExoPlayer-style media period id): only what app.dispatch and ads.cache use.
package com.google.android.gms.internal.ads;

public class zzadv {
  public boolean zzb() {
    return false;
  }

  public Object zza;
  public int zzb = -1;
  public int zzc = -1;
  public int zze = -1;
}
