// Stand-in for an AdMob internal (zzcgs, the SDK's logger): only the log calls app.dispatch makes; nothing is logged.
package com.google.android.gms.internal.ads;

public final class zzcgs {
  public static void zzd(String message) {}

  public static void zzg(String message, Throwable error) {}

  public static void zzh(String message) {}

  public static void zzi(String message) {}

  public static void zzj(String message, Throwable error) {}

  public static void zzl(String message, Throwable error) {}
}
