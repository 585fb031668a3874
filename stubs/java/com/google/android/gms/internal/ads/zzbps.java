// Stand-in for an AdMob internal (zzbps, a message handler): no members are used.
package com.google.android.gms.internal.ads;

public class zzbps {
}
