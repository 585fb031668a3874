// Stand-in for an AdMob internal (zzank, a media format): only what app.dispatch reads.
package com.google.android.gms.internal.ads;

public class zzank {
  public String zzf;
}
