// Stand-in for an AdMob internal (zzbex, reads flags): only what app.dispatch calls; answers the flag's default.
package com.google.android.gms.internal.ads;

public final class zzbex {
  public static Flags zzc() {
    return new Flags();
  }

  public static class Flags {
    public <T> T zzb(zzbjf<T> flag) {
      return flag.zze();
    }
  }
}
