// Stand-in for an AdMob internal (zzbiv, a web view client delegate): no members are used.
package com.google.android.gms.internal.ads;

public class zzbiv {
}
