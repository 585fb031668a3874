// Stand-in for a Firebase Auth internal profile update request (zzxl): only what ads.cache.BidResponse reads.
package com.google.android.gms.internal.firebase_auth_api;

public class zzxl {
  public boolean zzb(String field) {
    return false;
  }

  public String zzc() {
    return null;
  }

  public String zzd() {
    return null;
  }

  public String zze() {
    return null;
  }

  public String zzf() {
    return null;
  }
}
