// Stand-in for an AdMob internal type (zzewb): no members are used.
package com.google.android.gms.internal.ads;

public class zzewb {
}
