// Stand-in for an AdMob internal (zzdzj): only what app.dispatch calls.
package com.google.android.gms.internal.ads;

public class zzdzj {
  public void zza() {}
}
