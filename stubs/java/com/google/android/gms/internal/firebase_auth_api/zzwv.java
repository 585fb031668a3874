// Stand-in for a Firebase Auth internal (firebase_auth_api.zzwv, a token): the constructor app.dispatch calls and zzg().
package com.google.android.gms.internal.firebase_auth_api;

public class zzwv {
  public zzwv(String refreshToken, String accessToken, Long expiresIn, String tokenType) {}

  public String zzg() {
    return null;
  }
}
