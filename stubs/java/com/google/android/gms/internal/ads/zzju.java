// Stand-in for an AdMob internal (zzju, an ExoPlayer-style playback-info update): only the fields app.dispatch reads.
package com.google.android.gms.internal.ads;

import f4.MediaPeriodInfo;

public class zzju {
  public MediaPeriodInfo zza;
  public int zzb;
  public boolean zzc;
  public int zzd;
  public boolean zze;
  public int zzf;
}
