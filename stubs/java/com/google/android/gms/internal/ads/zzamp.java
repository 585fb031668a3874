// Stand-in for an AdMob internal (zzamp, a video event): no members are used.
package com.google.android.gms.internal.ads;

public class zzamp {
}
