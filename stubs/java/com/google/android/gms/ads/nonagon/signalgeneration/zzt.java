// Stand-in for an AdMob internal (signalgeneration.zzt, a signal generator): only what app.dispatch uses.
package com.google.android.gms.ads.nonagon.signalgeneration;

public class zzt {
  public Sink f;

  public interface Sink {
    void zzc(Object signals);
  }
}
