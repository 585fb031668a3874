// Stand-in for an AdMob internal (zzfqa, a future callback): only what app.dispatch calls.
package com.google.android.gms.internal.ads;

public interface zzfqa {
  void zza(Throwable error);

  void zzb(Object result);
}
