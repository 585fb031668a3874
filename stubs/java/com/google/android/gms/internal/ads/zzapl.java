// Stand-in for an AdMob internal (zzapl): no members are used.
package com.google.android.gms.internal.ads;

public class zzapl {
}
