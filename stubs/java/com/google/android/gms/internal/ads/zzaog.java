// Stand-in for an AdMob internal (zzaog): no members are used.
package com.google.android.gms.internal.ads;

public class zzaog {
}
