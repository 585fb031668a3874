// Stand-in for a Firebase Auth (Tink) internal primitive wrapper (zzan): no members are used.
package com.google.android.gms.internal.firebase_auth_api;

public interface zzan<P> {
}
