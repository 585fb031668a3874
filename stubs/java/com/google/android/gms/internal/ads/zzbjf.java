// Stand-in for an AdMob internal (zzbjf, a typed flag): only what app.dispatch calls; holds its default.
package com.google.android.gms.internal.ads;

public class zzbjf<T> {
  public final T value;

  public zzbjf(T value) {
    this.value = value;
  }

  public T zze() {
    return value;
  }
}
