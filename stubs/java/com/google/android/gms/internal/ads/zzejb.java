// Stand-in for an AdMob internal type (zzejb): no members are used.
package com.google.android.gms.internal.ads;

public class zzejb {
}
