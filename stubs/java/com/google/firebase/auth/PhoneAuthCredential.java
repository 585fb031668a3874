// Stand-in for Firebase Auth's PhoneAuthCredential: a phone sign-in credential.
package com.google.firebase.auth;

public class PhoneAuthCredential extends AuthCredential {
}
