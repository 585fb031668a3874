// Stand-in for an AdMob internal component module (zzdvh): only the constructor.
package com.google.android.gms.internal.ads;

public class zzdvh {
}
