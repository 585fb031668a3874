// Stand-in for an AdMob internal (zzbkd, a config): no members are used.
package com.google.android.gms.internal.ads;

public class zzbkd {
}
