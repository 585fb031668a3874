// Stand-in for an AdMob internal (zzay, debug-signal linking): only what app.dispatch calls; never linked.
package com.google.android.gms.ads.internal.util;

import android.content.Context;

public class zzay {
  public boolean zze(Context context, String first, String second) {
    return false;
  }

  public void zzf(Context context, String first, String second) {}

  public void zzh(Context context, String first, String second, String third) {}

  public void zzl(boolean linked) {}

  public boolean zzm() {
    return false;
  }

  public void zzn(Context context, String message, boolean first, boolean second) {}
}
