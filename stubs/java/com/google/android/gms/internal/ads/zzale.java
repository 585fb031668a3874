// Stand-in for an AdMob internal (zzale, a timestamp adjuster): only what app.dispatch calls; returns the value unchanged.
package com.google.android.gms.internal.ads;

public class zzale {
  public long zze(long timestamp) {
    return timestamp;
  }
}
