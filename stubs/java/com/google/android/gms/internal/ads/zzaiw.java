// Stand-in for an AdMob internal (zzaiw): only what app.dispatch calls.
package com.google.android.gms.internal.ads;

public class zzaiw {
  public void zzm() {}
}
