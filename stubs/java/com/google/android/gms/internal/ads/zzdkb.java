// Stand-in for an AdMob internal (zzdkb, shows an interstitial): the method app.dispatch implements.
package com.google.android.gms.internal.ads;

import android.content.Context;

public interface zzdkb {
  void zza(boolean immersive, Context context, zzdbq listener) throws zzdka;
}
