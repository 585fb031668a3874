// Stand-in for an AdMob internal (zzcdj, a rewarded ad callback): only the constructor app.dispatch calls.
package com.google.android.gms.internal.ads;

public class zzcdj {
  public zzcdj(zzbvn listener) {}
}
