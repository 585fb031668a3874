// Stand-in for a Firebase Auth internal (firebase_auth_api.zzxo, a token response): only what app.dispatch calls.
package com.google.android.gms.internal.firebase_auth_api;

public class zzxo {
  public String zzb() {
    return null;
  }

  public String zzc() {
    return null;
  }

  public long zzd() {
    return 0L;
  }
}
