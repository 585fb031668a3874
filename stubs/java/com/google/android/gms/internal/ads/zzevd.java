// Stand-in for an AdMob internal type (zzevd): no members are used.
package com.google.android.gms.internal.ads;

public class zzevd {
}
