// Stand-in for an AdMob internal (zzezr, builds ad error events): only what app.dispatch calls.
package com.google.android.gms.internal.ads;

public final class zzezr {
  public static zzbdd zzd(int code, String message, zzbdd cause) {
    return new zzbdd();
  }
}
