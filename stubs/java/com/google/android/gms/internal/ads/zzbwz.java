// Stand-in for an AdMob internal (zzbwz, wraps a native ad mapper): only the constructor app.dispatch calls.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

public class zzbwz {
  public zzbwz(UnifiedNativeAdMapper mapper) {}
}
