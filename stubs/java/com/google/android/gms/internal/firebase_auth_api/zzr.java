// Stand-in for a Firebase Auth internal (zzr, the base of auth.internal.RegexMatcherWrapper): no members are used.
package com.google.android.gms.internal.firebase_auth_api;

public class zzr {
}
