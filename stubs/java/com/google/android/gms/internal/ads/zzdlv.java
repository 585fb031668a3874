// Stand-in for an AdMob internal (zzdlv, an ad controller): only what app.dispatch uses.
package com.google.android.gms.internal.ads;

public class zzdlv {
  public Host h;
  public Listener i;

  public void a(zzdnu view) {}

  public interface Host {
    void zzZ();
  }

  public interface Listener {
    void zzx();
  }
}
