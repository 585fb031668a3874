// Stand-in for an AdMob internal (zzeur): only what app.dispatch uses.
package com.google.android.gms.internal.ads;

public class zzeur {
  public Sink d;

  public interface Sink {
    void zzbT(zzbdd error);
  }
}
