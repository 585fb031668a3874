// Stand-in for a Firebase Auth internal profile update response (zzxm): only what ads.cache.BidResponse reads.
package com.google.android.gms.internal.firebase_auth_api;

import java.util.List;

public class zzxm {
  public String zzb() {
    return null;
  }

  public String zzc() {
    return null;
  }

  public long zzd() {
    return 0L;
  }

  public List<zzxb> zzf() {
    return null;
  }
}
