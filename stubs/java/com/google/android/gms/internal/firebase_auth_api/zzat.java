// Stand-in for a Firebase Auth (Tink) internal key format (zzat): no members are used.
package com.google.android.gms.internal.firebase_auth_api;

public class zzat {
}
