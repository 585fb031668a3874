// Stand-in for an AdMob internal (zzgjp, dagger preconditions): only zzc(value, class), a null check.
package com.google.android.gms.internal.ads;

public final class zzgjp {
  public static <T> T zzc(T value, Class<T> cls) {
    if (value == null) throw new IllegalStateException(cls.getCanonicalName() + " must be set");
    return value;
  }
}
