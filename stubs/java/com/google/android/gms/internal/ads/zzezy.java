// Stand-in for an AdMob internal component module (zzezy): only the constructor.
package com.google.android.gms.internal.ads;

public class zzezy {
}
