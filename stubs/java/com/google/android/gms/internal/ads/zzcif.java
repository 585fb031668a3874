// Stand-in for an AdMob internal (zzcif, a video view listener): only what app.dispatch calls.
package com.google.android.gms.internal.ads;

public interface zzcif {
  void zzb();

  void zzc();

  void zzd();

  void zzg(String what, String message);

  void zzh();

  void zzk();
}
