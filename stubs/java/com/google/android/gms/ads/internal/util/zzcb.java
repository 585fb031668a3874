// Stand-in for an AdMob internal (util.zzcb, holds a reload handler): only what app.dispatch calls.
package com.google.android.gms.ads.internal.util;

public class zzcb {
  public void zzb(Object handler) {}
}
