// Stand-in for an AdMob internal (zzdbq, a listener): no members are used.
package com.google.android.gms.internal.ads;

public class zzdbq {
}
