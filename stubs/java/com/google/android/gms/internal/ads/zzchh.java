// Stand-in for an AdMob internal (zzchh): only what app.dispatch calls.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zzchh {
  public static void zza(Context context, String name) {}
}
