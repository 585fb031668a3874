// Stand-in for an AdMob internal callback interface (ads.internal.zzf): the methods ads.cache.AdPayload implements.
package com.google.android.gms.ads.internal;

import android.view.View;

public interface zzf {
  void zza(View view);

  void zzb();

  void zzc();
}
