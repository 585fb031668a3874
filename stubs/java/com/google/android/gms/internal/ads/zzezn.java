// Stand-in for an AdMob internal (zzezn, an interstitial adapter): only what app.dispatch calls.
package com.google.android.gms.internal.ads;

import android.content.Context;

public interface zzezn {
  void zzd() throws zzezb;

  void zze(Context context) throws zzezb;

  void zzs(boolean immersive) throws zzezb;
}
