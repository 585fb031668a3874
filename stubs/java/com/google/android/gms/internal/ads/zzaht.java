// Stand-in for an AdMob internal (zzaht, a data source): no members are used.
package com.google.android.gms.internal.ads;

public interface zzaht {
}
