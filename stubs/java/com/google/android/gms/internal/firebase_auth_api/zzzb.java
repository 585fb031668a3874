// Stand-in for a Firebase Auth internal type (zzzb): no members are used.
package com.google.android.gms.internal.firebase_auth_api;

public class zzzb {
}
