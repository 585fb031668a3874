// Stand-in for an AdMob internal (zzdnu, an ad view): no members are used.
package com.google.android.gms.internal.ads;

public class zzdnu {
}
