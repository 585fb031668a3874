// Stand-in for an AdMob internal type (zzeyq): no members are used.
package com.google.android.gms.internal.ads;

public class zzeyq {
}
