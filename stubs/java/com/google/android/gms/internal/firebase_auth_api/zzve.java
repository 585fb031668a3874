// Stand-in for a Firebase Auth internal (firebase_auth_api.zzve, an error callback): the method app.dispatch implements.
package com.google.android.gms.internal.firebase_auth_api;

public interface zzve {
  void zza(String message);
}
