// Stand-in for a Firebase Auth internal error callback (zzvd): only zza(message).
package com.google.android.gms.internal.firebase_auth_api;

public interface zzvd {
  void zza(String message);
}
