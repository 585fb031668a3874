// Stand-in for Firebase Remote Config's FirebaseRemoteConfigFetchThrottledException: a fetch
// refused because fetches came too often (the stand-in never throttles).
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigFetchThrottledException extends Exception {
  /**
   * Takes no throttle end time, unlike Firebase's exception.
   */
  public FirebaseRemoteConfigFetchThrottledException(String message) {
    super(message);
  }
}
