// Stand-in for an AdMob internal (zzapc): only what app.dispatch calls.
package com.google.android.gms.internal.ads;

public class zzapc {
  public void zza() {}
}
