// Stand-in for an AdMob internal (zzio, an ExoPlayer-style playback exception): no members are used.
package com.google.android.gms.internal.ads;

public class zzio extends Exception {
}
