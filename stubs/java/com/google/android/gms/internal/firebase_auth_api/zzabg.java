// Stand-in for a Firebase Auth (protobuf) internal message type (zzabg): only zzH().zzn(), as auth/internal calls it.
package com.google.android.gms.internal.firebase_auth_api;

public interface zzabg {
  Builder zzH();

  interface Builder {
    Object zzn();
  }
}
