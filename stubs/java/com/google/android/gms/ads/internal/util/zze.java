// Stand-in for an AdMob internal (util.zze, a debug logger): only what app.dispatch calls; nothing is logged.
package com.google.android.gms.ads.internal.util;

public final class zze {
  public static void zza(String message) {}
}
