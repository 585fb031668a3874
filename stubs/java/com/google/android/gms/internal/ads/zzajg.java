// Stand-in for an AdMob internal (zzajg, assertions): only what app.dispatch calls.
package com.google.android.gms.internal.ads;

public final class zzajg {
  public static void zzd(boolean expression) {
    if (!expression) {
      throw new IllegalStateException();
    }
  }
}
