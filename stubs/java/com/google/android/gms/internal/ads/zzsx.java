// Stand-in for an AdMob internal (zzsx, an ExoPlayer-style extractor input): only what app.dispatch calls.
package com.google.android.gms.internal.ads;

public abstract class zzsx implements zztb {
  public void zzh(byte[] target, int offset, int length, boolean allowEndOfInput) {}
}
