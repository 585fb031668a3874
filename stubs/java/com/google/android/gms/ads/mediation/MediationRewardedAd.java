// Stand-in for Google Mobile Ads' MediationRewardedAd: a rewarded ad loaded by a mediation adapter.
package com.google.android.gms.ads.mediation;

public interface MediationRewardedAd {
}
