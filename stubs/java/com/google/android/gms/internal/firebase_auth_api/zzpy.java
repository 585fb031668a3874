// Stand-in for a Firebase Auth internal (firebase_auth_api.zzpy, the auth API client): only what app.dispatch and ads.cache call.
package com.google.android.gms.internal.firebase_auth_api;

public class zzpy {
  public static void a(zzpy api, zzwv token, Object user, Boolean isNewUser, zztq callback, zzve errors) {}

  public static void b(zzpy api, zzxx response, zztq callback, zzve errors) {}

  public static void d(zzpy api, zztq callback, zzwv token, zzwo account, zzxl request, zzvd errors) {}
}
