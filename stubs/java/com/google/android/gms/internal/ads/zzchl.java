// Stand-in for an AdMob internal (zzchl, a page-loaded listener): the method app.dispatch implements.
package com.google.android.gms.internal.ads;

public interface zzchl {
  void zza(boolean loaded);
}
