// Stand-in for Firebase Analytics' FirebaseAnalytics: logs nothing; it only keeps the collection
// flag and the user properties it is given.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class FirebaseAnalytics {
  private static FirebaseAnalytics instance;

  public boolean collectionEnabled = true;
  public final Map<String, String> userProperties = new HashMap<>();

  public static synchronized FirebaseAnalytics getInstance(Context context) {
    if (instance == null) instance = new FirebaseAnalytics();
    return instance;
  }

  public void logEvent(String name, Bundle params) {
  }

  public void setUserProperty(String name, String value) {
    // Null is stored as an entry here; Firebase clears the property instead.
    userProperties.put(name, value);
  }

  public void setAnalyticsCollectionEnabled(boolean enabled) {
    collectionEnabled = enabled;
  }
}
