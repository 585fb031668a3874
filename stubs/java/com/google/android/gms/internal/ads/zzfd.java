// Stand-in for an AdMob internal (zzfd, a checked decoding failure): no members are used.
package com.google.android.gms.internal.ads;

public class zzfd extends Exception {
}
