// Stand-in for a Firebase Auth internal type (zzzq): no members are used.
package com.google.android.gms.internal.firebase_auth_api;

public class zzzq {
}
