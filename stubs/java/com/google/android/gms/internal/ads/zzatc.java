// Stand-in for an AdMob internal (zzatc, a track group array): only the constructor app.dispatch calls.
package com.google.android.gms.internal.ads;

public class zzatc {
  public zzatc(zzatb[] groups) {}
}
