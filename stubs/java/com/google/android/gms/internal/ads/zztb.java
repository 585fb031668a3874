// Stand-in for an AdMob internal (zztb, an ExoPlayer-style extractor input): only what app.dispatch calls.
package com.google.android.gms.internal.ads;

public interface zztb {
  long zzn();

  long zzo();
}
