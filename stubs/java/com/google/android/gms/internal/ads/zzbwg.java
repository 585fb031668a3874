// Stand-in for an AdMob internal (zzbwg, a rewarded mediation adapter): only the fields app.dispatch uses.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.mediation.MediationRewardedAd;

public class zzbwg {
  public Object c;
  public MediationRewardedAd j;
}
