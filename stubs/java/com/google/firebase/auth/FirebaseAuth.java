// Stand-in for Firebase Auth's FirebaseAuth: anonymous sign-in always succeeds at once and makes
// an anonymous current user; nothing leaves the device.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseAuth {
  private static FirebaseAuth instance;

  private FirebaseUser currentUser;

  /**
   * Works without an initialized FirebaseApp, whereas Firebase's getInstance throws
   * IllegalStateException then.
   */
  public static synchronized FirebaseAuth getInstance() {
    if (instance == null) instance = new FirebaseAuth();
    return instance;
  }

  public FirebaseUser getCurrentUser() {
    return currentUser;
  }

  public Task<AuthResult> signInAnonymously() {
    if (currentUser == null) currentUser = new FirebaseUser(UUID.randomUUID().toString(), true);
    final FirebaseUser user = currentUser;
    return Tasks.<AuthResult>forResult(() -> user);
  }
}
