// Stand-in for an AdMob internal (zzawa): only what app.dispatch calls.
package com.google.android.gms.internal.ads;

public class zzawa {
  public void d(int state) {}
}
