// Stand-in for an AdMob internal (zzetp): only what app.dispatch uses.
package com.google.android.gms.internal.ads;

public class zzetp {
  public Sink c;

  public interface Sink {
    void zzbT(zzbdd error);
  }
}
