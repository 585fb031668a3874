// Stand-in for an AdMob internal (zzfrg): only what app.dispatch calls.
package com.google.android.gms.internal.ads;

public final class zzfrg {
  public static Throwable zza(zzfrf future) {
    return null;
  }
}
