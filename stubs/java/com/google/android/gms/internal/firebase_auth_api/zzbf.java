// Stand-in for a Firebase Auth (Tink) internal primitive factory (zzbf): only the constructor.
package com.google.android.gms.internal.firebase_auth_api;

public class zzbf<P> implements zzan<P> {
  public zzbf(zzbg keyManager, zzat keyFormat, Class<P> primitiveClass) {}
}
