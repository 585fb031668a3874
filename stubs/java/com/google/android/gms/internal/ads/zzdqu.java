// Stand-in for an AdMob internal (zzdqu, a signal result): no members are used.
package com.google.android.gms.internal.ads;

public class zzdqu {
}
