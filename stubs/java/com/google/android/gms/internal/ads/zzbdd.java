// Stand-in for an AdMob internal (zzbdd, an ad error event): no members are used.
package com.google.android.gms.internal.ads;

public class zzbdd {
}
