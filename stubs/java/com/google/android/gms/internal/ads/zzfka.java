// Stand-in for an AdMob internal (zzfka, an equality helper): only zza(a, b).
package com.google.android.gms.internal.ads;

import java.util.Objects;

public final class zzfka {
  public static boolean zza(Object a, Object b) {
    return Objects.equals(a, b);
  }
}
