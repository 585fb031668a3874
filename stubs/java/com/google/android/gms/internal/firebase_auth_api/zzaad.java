// Stand-in for a Firebase Auth (protobuf) internal message (zzaad): only the field auth/internal reads.
package com.google.android.gms.internal.firebase_auth_api;

public class zzaad {
  public zzach zzc;
}
