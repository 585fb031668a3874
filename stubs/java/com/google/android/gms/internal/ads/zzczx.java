// Stand-in for an AdMob internal component module (zzczx): only the constructor.
package com.google.android.gms.internal.ads;

public class zzczx {
}
