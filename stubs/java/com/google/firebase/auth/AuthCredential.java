// Stand-in for Firebase Auth's AuthCredential: the base type of sign-in credentials.
package com.google.firebase.auth;

public abstract class AuthCredential {
}
