// Stand-in for an AdMob internal (zzatb, a track group): only the constructor app.dispatch calls.
package com.google.android.gms.internal.ads;

public class zzatb {
  public zzatb(zzank format) {}
}
