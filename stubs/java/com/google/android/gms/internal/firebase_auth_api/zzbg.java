// Stand-in for a Firebase Auth (Tink) internal key manager (zzbg): the primary primitive class c and zzg(), the
// supported primitive classes.
package com.google.android.gms.internal.firebase_auth_api;

import java.util.Collections;
import java.util.Set;

public class zzbg {
  public Class<?> c;

  public Set<Class<?>> zzg() {
    return Collections.emptySet();
  }
}
