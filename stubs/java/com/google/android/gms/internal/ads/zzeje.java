// Stand-in for an AdMob internal type (zzeje): no members are used.
package com.google.android.gms.internal.ads;

public class zzeje {
}
