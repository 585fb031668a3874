// Stand-in for an AdMob internal (zzezb, an adapter failure): no own members are used.
package com.google.android.gms.internal.ads;

public class zzezb extends Exception {
}
