// Stand-in for an AdMob internal interface (zzfcc): the method app.dispatch implements (renamed zza_5).
package com.google.android.gms.internal.ads;

public interface zzfcc {
  void zza_5();
}
