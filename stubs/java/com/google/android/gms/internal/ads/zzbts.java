// Stand-in for an AdMob internal (zzbts, a JavaScript-engine callback): only what app.dispatch calls.
package com.google.android.gms.internal.ads;

public interface zzbts {
  void zzg();

  void zzc();
}
