// Stand-in for an AdMob internal (zzewj): only what app.dispatch uses.
package com.google.android.gms.internal.ads;

public class zzewj {
  public Sink d;
  public Sink e;

  public interface Sink {
    void zzbT(zzbdd error);
  }
}
