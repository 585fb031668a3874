// Stand-in for an AdMob internal (zzig, ExoPlayer-style time units): only zzb(ms), milliseconds to microseconds.
package com.google.android.gms.internal.ads;

public final class zzig {
  public static long zzb(long ms) {
    return ms * 1000;
  }
}
