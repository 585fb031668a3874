// Stand-in for Firebase Auth's internal auth result (com.google.firebase.auth.internal.zzr): only the constructor.
package com.google.firebase.auth.internal;

public class zzr {
  public zzr(zzx user) {}
}
