// Stand-in for a Firebase Auth (protobuf) internal unknown-field set (zzach): the two factories auth/internal calls.
package com.google.android.gms.internal.firebase_auth_api;

public class zzach {
  private static final zzach EMPTY = new zzach();

  public static zzach zza() {
    return EMPTY;
  }

  public static zzach a() {
    return new zzach();
  }
}
