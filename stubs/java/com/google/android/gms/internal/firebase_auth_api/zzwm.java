// Stand-in for a Firebase Auth internal account lookup response (zzwm): only zzb(), its users.
package com.google.android.gms.internal.firebase_auth_api;

import java.util.List;

public class zzwm {
  public List<zzwo> zzb() {
    return null;
  }
}
