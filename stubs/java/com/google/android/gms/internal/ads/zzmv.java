// Stand-in for an AdMob internal (zzmv, an ExoPlayer-style timeline): only what app.dispatch calls.
package com.google.android.gms.internal.ads;

public class zzmv {
  public boolean zzt() {
    return true;
  }
}
