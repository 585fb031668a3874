// Stand-in for an AdMob internal (zzdzr): only what app.dispatch calls.
package com.google.android.gms.internal.ads;

public class zzdzr {
  public void zza() {}
}
