// Stand-in for an AdMob internal (zzfco): only what app.dispatch uses.
package com.google.android.gms.internal.ads;

public class zzfco {
  public Holder f;

  public static class Holder {
    public Sink c;
  }

  public interface Sink {
    void zzb(zzfcd event);
  }
}
