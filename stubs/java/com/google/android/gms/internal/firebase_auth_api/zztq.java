// Stand-in for a Firebase Auth internal (firebase_auth_api.zztq, a result callback): only what app.dispatch and ads.cache call.
package com.google.android.gms.internal.firebase_auth_api;

import com.google.android.gms.common.api.Status;

public interface zztq {
  void zzk(Status status);

  void zzb(zzwv token, zzwo account);
}
