// Stand-in for an AdMob internal (zzpy, a listener dispatcher): only the field app.dispatch reads.
package com.google.android.gms.internal.ads;

public class zzpy {
  public zzpz b;
}
