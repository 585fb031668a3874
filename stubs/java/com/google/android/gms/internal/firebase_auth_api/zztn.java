// Stand-in for a Firebase Auth internal (zztn): only the user lookup auth/internal calls.
package com.google.android.gms.internal.firebase_auth_api;

import com.google.firebase.auth.internal.zzx;

public final class zztn {
  public static zzx b(Object app, Object accountInfo) {
    return new zzx();
  }
}
