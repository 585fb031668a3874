// Stand-in for an AdMob internal (zzdad, holds a settable future): only what app.dispatch uses.
package com.google.android.gms.internal.ads;

public class zzdad {
  public Settable g;

  public interface Settable {
    boolean isDone();

    boolean zzh(Object value);
  }
}
