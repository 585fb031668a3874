// Stand-in for an AdMob internal component (zzdjt): no members are used.
package com.google.android.gms.internal.ads;

public interface zzdjt {
}
