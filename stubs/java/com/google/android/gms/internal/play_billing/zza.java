// Stand-in for Play Billing's internal logger (play_billing.zza): nothing is logged.
package com.google.android.gms.internal.play_billing;

public final class zza {
  public static void zzk(String tag, String message) {}

  public static void zzj(String tag, String message) {}
}
