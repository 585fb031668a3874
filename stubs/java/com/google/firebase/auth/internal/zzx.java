// Stand-in for Firebase Auth's internal user (com.google.firebase.auth.internal.zzx): no members are used.
package com.google.firebase.auth.internal;

public class zzx {
}
