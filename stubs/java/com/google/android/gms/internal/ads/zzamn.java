// Stand-in for an AdMob internal (zzamn, a media listener): only what app.dispatch calls.
package com.google.android.gms.internal.ads;

public interface zzamn {
  void zzc(zzro payload);

  void zzv(zzamp event);
}
