// Stand-in for an AdMob internal (zzcjq, the ExoPlayer adapter): only the field app.dispatch reads.
package com.google.android.gms.internal.ads;

public class zzcjq {
  public zzcif f;
}
