// Stand-in for a Firebase Auth internal (firebase_auth_api.zzxx, an account response): no members are used.
package com.google.android.gms.internal.firebase_auth_api;

public class zzxx {
}
