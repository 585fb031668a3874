// Stand-in for an AdMob internal (zzayf): only what app.dispatch calls.
package com.google.android.gms.internal.ads;

public class zzayf {
  public static void a(zzayf monitor) {}
}
