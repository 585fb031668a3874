// Stand-in for an AdMob internal (zzss, an ExoPlayer-style timestamp seeker): the methods app.dispatch implements.
package com.google.android.gms.internal.ads;

public interface zzss {
  zzsr zza(zztb input, long targetTime);

  void zzb();
}
