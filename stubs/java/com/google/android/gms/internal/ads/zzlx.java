// Stand-in for an AdMob internal (zzlx, an ExoPlayer-style player message): no members are used.
package com.google.android.gms.internal.ads;

public class zzlx {
}
