// Stand-in for a Firebase Realtime Database internal (obfuscated core.a_2): only the nested type app.dispatch names.
package com.google.firebase.database.core;

public class a_2 {
  public static class b_2 {
  }
}
