// Stand-in for an AdMob internal type (zzdap): no members are used.
package com.google.android.gms.internal.ads;

public class zzdap {
}
