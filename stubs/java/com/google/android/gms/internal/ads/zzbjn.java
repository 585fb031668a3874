// Stand-in for an AdMob internal (zzbjn, the flag registry): only the flags and call app.dispatch and ads.cache use; every flag is off.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zzbjn {
  public static final zzbjf<Boolean> zzbC = new zzbjf<>(false);
  public static final zzbjf<Boolean> zzbj = new zzbjf<>(false);
  public static final zzbjf<Integer> zzau = new zzbjf<>(0);
  public static final zzbjf<String> zzgx = new zzbjf<>("");

  public static void zza(Context context) {}
}
