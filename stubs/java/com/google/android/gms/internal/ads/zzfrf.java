// Stand-in for an AdMob internal (zzfrf, a future that may carry its failure): no members are used.
package com.google.android.gms.internal.ads;

public abstract class zzfrf {
}
