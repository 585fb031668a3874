// Stand-in for an AdMob internal (util.zzr): only what app.dispatch uses.
package com.google.android.gms.ads.internal.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class zzr {
  public static final Handler zza = new Handler(Looper.getMainLooper());
  public final Object d = new Object();
  public String e;

  public static String zzU(Context context) {
    return null;
  }
}
