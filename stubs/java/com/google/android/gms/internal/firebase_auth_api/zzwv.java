// Stand-in for a Firebase Auth internal (firebase_auth_api.zzwv, a token): only the constructor app.dispatch calls.
package com.google.android.gms.internal.firebase_auth_api;

public class zzwv {
  public zzwv(String refreshToken, String accessToken, Long expiresIn, String tokenType) {}
}
