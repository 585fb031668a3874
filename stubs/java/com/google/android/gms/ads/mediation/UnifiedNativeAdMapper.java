// Stand-in for Google Mobile Ads' UnifiedNativeAdMapper: a native ad mapped by a mediation adapter.
package com.google.android.gms.ads.mediation;

public abstract class UnifiedNativeAdMapper {
}
