// Stand-in for an AdMob internal (zzaka, the player's logger): only what app.dispatch calls; nothing is logged.
package com.google.android.gms.internal.ads;

public final class zzaka {
  public static void zzb(String tag, String message, Throwable error) {}
}
