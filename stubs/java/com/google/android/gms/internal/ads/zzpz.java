// Stand-in for an AdMob internal (zzpz, an audio-sink listener): only what app.dispatch calls.
package com.google.android.gms.internal.ads;

public interface zzpz {
  void zzJ(Exception error);

  void zzK(Exception error);
}
