// Stand-in for an AdMob internal (zzahs, a data source factory): the method app.dispatch implements (renamed zza_8).
package com.google.android.gms.internal.ads;

public interface zzahs {
  zzaht zza_8();
}
