// Stand-in for an AdMob internal (obfuscated e_2): only what app.dispatch calls.
package com.google.android.gms.internal.ads;

public class e_2 {
  public static void d(e_2 target) {}
}
