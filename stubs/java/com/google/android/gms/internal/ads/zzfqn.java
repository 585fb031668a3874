// Stand-in for an AdMob internal (zzfqn, a listenable future): no members are used.
package com.google.android.gms.internal.ads;

public class zzfqn {
}
