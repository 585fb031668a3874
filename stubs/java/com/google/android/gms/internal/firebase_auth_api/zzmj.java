// Stand-in for a Firebase Auth internal token request (zzmj): the constructor and zza(), the refresh token.
package com.google.android.gms.internal.firebase_auth_api;

public class zzmj {
  public final String token;

  public zzmj(String token) {
    this.token = token;
  }

  public String zza() {
    return token;
  }
}
