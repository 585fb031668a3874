// Stand-in for Firebase Remote Config's FirebaseRemoteConfig: fetches complete at once with no
// remote values, so every value is its default (setDefaultsAsync), else "" / 0 / 0.0.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
  private static FirebaseRemoteConfig instance;

  private final Map<String, Object> defaults = new HashMap<>();
  public FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

  public static synchronized FirebaseRemoteConfig getInstance() {
    if (instance == null) instance = new FirebaseRemoteConfig();
    return instance;
  }

  public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
    this.settings = settings;
    return Tasks.forResult(null);
  }

  public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
    this.defaults.clear();
    this.defaults.putAll(defaults);
    return Tasks.forResult(null);
  }

  // Nothing new is fetched, so nothing is activated: the answer is false.
  public Task<Boolean> fetchAndActivate() {
    return Tasks.forResult(false);
  }

  public String getString(String key) {
    Object value = defaults.get(key);
    return value == null ? "" : String.valueOf(value);
  }

  public long getLong(String key) {
    Object value = defaults.get(key);
    // A numeric default converts directly here, so a Double default of 1.9 gives 1; Firebase keeps
    // defaults as strings, where "1.9" fails to parse as a long and gives 0.
    if (value instanceof Number) return ((Number) value).longValue();
    try {
      return value == null ? 0L : Long.parseLong(String.valueOf(value));
    } catch (NumberFormatException e) {
      return 0L;
    }
  }

  public double getDouble(String key) {
    Object value = defaults.get(key);
    if (value instanceof Number) return ((Number) value).doubleValue();
    try {
      return value == null ? 0.0 : Double.parseDouble(String.valueOf(value));
    } catch (NumberFormatException e) {
      return 0.0;
    }
  }
}
