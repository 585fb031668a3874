// Stand-in for an AdMob internal (zzalh, SDK level constants): only what app.dispatch reads.
package com.google.android.gms.internal.ads;

import android.os.Build;

public final class zzalh {
  public static final int zza = Build.VERSION.SDK_INT;
  public static final byte[] zzf = new byte[0];
}
