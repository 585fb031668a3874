// Stand-in for an AdMob internal (zzchj, a pending signal result): no members are used.
package com.google.android.gms.internal.ads;

public class zzchj {
}
