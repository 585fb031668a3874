// Stand-in for a Firebase Auth internal message formatter (zzaf): only zzc(template, args).
package com.google.android.gms.internal.firebase_auth_api;

public final class zzaf {
  public static String zzc(String template, Object... args) {
    return String.format(template, args);
  }
}
