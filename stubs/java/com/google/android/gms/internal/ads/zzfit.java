// Stand-in for an AdMob internal (zzfit, the ad-shield client): only the constructor app.dispatch calls.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zzfit {
  public zzfit(Context context, String name, Object options) {}
}
