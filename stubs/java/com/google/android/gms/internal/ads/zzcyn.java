// Stand-in for an AdMob internal component module (zzcyn): only the constructor.
package com.google.android.gms.internal.ads;

public class zzcyn {
}
