// Stand-in for a Firebase Auth (protobuf) internal parse exception, zzaal: only e(), which builds one.
package com.google.android.gms.internal.firebase_auth_api;

import java.io.IOException;

public class zzaal extends IOException {
  public static zzaal e() {
    return new zzaal();
  }
}
