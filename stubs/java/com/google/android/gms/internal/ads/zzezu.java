// Stand-in for an AdMob internal component module (zzezu): only the constructor.
package com.google.android.gms.internal.ads;

public class zzezu {
}
