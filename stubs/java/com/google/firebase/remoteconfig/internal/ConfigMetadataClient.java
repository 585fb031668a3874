// Stand-in for Firebase Remote Config's internal ConfigMetadataClient: a is the metadata
// SharedPreferences, b the lock its writers hold (the fields app.sync.SyncStep uses).
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

public class ConfigMetadataClient {
  public final SharedPreferences a;
  public final Object b = new Object();

  public ConfigMetadataClient(SharedPreferences preferences) {
    a = preferences;
  }
}
