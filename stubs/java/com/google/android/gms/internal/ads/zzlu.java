// Stand-in for an AdMob internal (zzlu, an ExoPlayer-style player): only what ads.cache.BidResponse calls.
package com.google.android.gms.internal.ads;

public interface zzlu {
  zzmv zzC();

  int zzs();

  boolean zzy();

  int zzz();

  int zzA();

  long zzv();
}
