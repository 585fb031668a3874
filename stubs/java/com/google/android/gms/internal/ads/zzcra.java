// Stand-in for an AdMob internal type (zzcra): no members are used.
package com.google.android.gms.internal.ads;

public class zzcra {
}
