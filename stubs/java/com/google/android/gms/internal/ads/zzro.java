// Stand-in for an AdMob internal (zzro): no members are used.
package com.google.android.gms.internal.ads;

public class zzro {
}
