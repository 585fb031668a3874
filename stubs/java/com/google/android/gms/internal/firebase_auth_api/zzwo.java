// Stand-in for a Firebase Auth internal user account (zzwo): only the setters ads.cache.BidResponse calls.
package com.google.android.gms.internal.firebase_auth_api;

import java.util.List;

public class zzwo {
  public void zzj(String email) {}

  public void zzk(String displayName) {}

  public void zzl(String photoUrl) {}

  public void zzm(String passwordHash) {}

  public void zzn(List<zzxb> providers) {}
}
