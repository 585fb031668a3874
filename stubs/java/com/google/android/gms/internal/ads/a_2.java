// Stand-in for an AdMob internal (obfuscated a_2, an ad loader with its load listener): only what app.dispatch calls.
package com.google.android.gms.internal.ads;

public class a_2 {
  public boolean K;
  public zzafk p;

  public void e() {}
}
