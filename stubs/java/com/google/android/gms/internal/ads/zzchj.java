// Stand-in for an AdMob internal (zzchj, a pending signal result): only zzc(result).
package com.google.android.gms.internal.ads;

public class zzchj {
  public void zzc(Object result) {}
}
