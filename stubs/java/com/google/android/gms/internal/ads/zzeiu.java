// Stand-in for an AdMob internal (zzeiu, a loader): only what app.dispatch uses.
package com.google.android.gms.internal.ads;

public class zzeiu {
  public Sink c;

  public interface Sink {
    void zze(zzbkd config);
  }
}
