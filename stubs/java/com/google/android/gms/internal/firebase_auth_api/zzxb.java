// Stand-in for a Firebase Auth internal provider info (zzxb): no members are used.
package com.google.android.gms.internal.firebase_auth_api;

public class zzxb {
}
