// Stand-in for a Firebase Auth internal (firebase_auth_api.zzve, an error callback): the methods app.dispatch and ads.cache implement.
package com.google.android.gms.internal.firebase_auth_api;

public interface zzve {
  void zza(String message);

  void zzb(Object response);
}
