// Stand-in for an AdMob internal (zzata, a single-period timeline): only the constructor app.dispatch calls.
package com.google.android.gms.internal.ads;

public class zzata {
  public zzata(long durationUs, boolean seekable) {}
}
