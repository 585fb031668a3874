// Stand-in for an AdMob internal (zzctn): only what app.dispatch uses.
package com.google.android.gms.internal.ads;

public class zzctn {
  public Listener d;

  public interface Listener {
    void zzh();
  }
}
