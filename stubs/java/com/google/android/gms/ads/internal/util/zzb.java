// Stand-in for an AdMob internal (util.zzb): only what app.dispatch calls.
package com.google.android.gms.ads.internal.util;

public class zzb {
  public void zza() {}
}
