// Stand-in for an AdMob internal (zzauq, mime-type checks): only what app.dispatch calls.
package com.google.android.gms.internal.ads;

public final class zzauq {
  public static boolean zza(String mimeType) {
    return false;
  }

  public static boolean zzb(String mimeType) {
    return false;
  }
}
