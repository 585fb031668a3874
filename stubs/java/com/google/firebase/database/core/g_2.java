// Stand-in for a Firebase Realtime Database internal (obfuscated core.g_2): only what app.dispatch calls.
package com.google.firebase.database.core;

public interface g_2 {
  void a(String name);
}
