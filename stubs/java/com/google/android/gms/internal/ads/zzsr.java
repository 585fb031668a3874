// Stand-in for an AdMob internal (zzsr, an ExoPlayer-style timestamp search result): only what app.dispatch uses.
package com.google.android.gms.internal.ads;

public class zzsr {
  public static final zzsr zza = new zzsr();

  public static zzsr zza(long timestamp, long position) {
    return new zzsr();
  }

  public static zzsr zzb(long timestamp, long position) {
    return new zzsr();
  }

  public static zzsr zzc(long position) {
    return new zzsr();
  }
}
