// Stand-in for an AdMob internal (zzdsx): only what app.dispatch calls.
package com.google.android.gms.internal.ads;

public class zzdsx {
  public void a() {}
}
