// Stand-in for an AdMob internal (zzfbc, a queued item): no members are used.
package com.google.android.gms.internal.ads;

public class zzfbc {
}
