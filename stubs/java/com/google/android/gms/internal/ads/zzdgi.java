// Stand-in for an AdMob internal type (zzdgi): no members are used.
package com.google.android.gms.internal.ads;

public class zzdgi {
}
