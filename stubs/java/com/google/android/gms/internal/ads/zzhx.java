// Stand-in for an AdMob internal (zzhx, an event listener): no members are used.
package com.google.android.gms.internal.ads;

public class zzhx {
}
