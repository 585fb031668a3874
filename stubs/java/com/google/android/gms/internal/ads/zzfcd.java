// Stand-in for an AdMob internal (zzfcd, an event): no members are used.
package com.google.android.gms.internal.ads;

public class zzfcd {
}
