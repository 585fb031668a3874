// Stand-in for Google Mobile Ads' AdMobAdapter: only its class is used, as the key of the AdMob
// network extras in an AdRequest.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
