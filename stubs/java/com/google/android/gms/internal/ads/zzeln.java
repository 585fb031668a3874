// Stand-in for an AdMob internal (zzeln): only what app.dispatch uses.
package com.google.android.gms.internal.ads;

public class zzeln {
  public Listeners d;

  public interface Listeners {
    zzexi zzd();

    Sink zze();
  }

  public interface Sink {
    void zzbT(zzbdd error);
  }
}
