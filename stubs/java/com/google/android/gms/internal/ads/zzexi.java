// Stand-in for an AdMob internal (zzexi): only what app.dispatch calls.
package com.google.android.gms.internal.ads;

public class zzexi {
  public void zzbU() {}
}
