// Stand-in for a Firebase Auth (Tink) internal hex encoder (zzkw): only zza(byte[]).
package com.google.android.gms.internal.firebase_auth_api;

public final class zzkw {
  public static String zza(byte[] bytes) {
    StringBuilder sb = new StringBuilder();
    for (byte b : bytes) {
      sb.append(String.format("%02x", b));
    }
    return sb.toString();
  }
}
