// Stand-in for Firebase Auth's EmailAuthCredential: c is the e-mail, d the password (the fields
// auth.internal.LinkEmailOperation reads).
package com.google.firebase.auth;

public class EmailAuthCredential extends AuthCredential {
  public String c;
  public String d;

  public EmailAuthCredential(String email, String password) {
    c = email;
    d = password;
  }
}
