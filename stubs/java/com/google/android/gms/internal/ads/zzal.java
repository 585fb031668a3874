// Stand-in for an AdMob internal (zzal): no members are used.
package com.google.android.gms.internal.ads;

public class zzal {
}
