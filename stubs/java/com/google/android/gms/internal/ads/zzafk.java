// Stand-in for an AdMob internal (zzafk, an ad-loader listener): only what app.dispatch calls.
package com.google.android.gms.internal.ads;

public interface zzafk {
  void zzm(a_2 loader);
}
