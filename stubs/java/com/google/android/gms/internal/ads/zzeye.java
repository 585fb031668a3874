// Stand-in for an AdMob internal type (zzeye): no members are used.
package com.google.android.gms.internal.ads;

public class zzeye {
}
