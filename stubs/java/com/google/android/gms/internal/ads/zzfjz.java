// Stand-in for an AdMob internal (zzfjz, toString helpers): only what app.dispatch calls.
package com.google.android.gms.internal.ads;

public final class zzfjz {
  public static zzfjy zza(Object self) {
    return new zzfjy(self);
  }
}
