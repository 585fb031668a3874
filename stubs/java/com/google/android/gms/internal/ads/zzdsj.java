// Stand-in for an AdMob internal (zzdsj): only what app.dispatch calls.
package com.google.android.gms.internal.ads;

public class zzdsj {
  public void zzb() {}
}
