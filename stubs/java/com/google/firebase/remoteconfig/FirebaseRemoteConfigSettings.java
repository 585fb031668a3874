// Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings: the fetch timeout and the
// minimum fetch interval, in seconds.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
  public final long fetchTimeoutInSeconds;
  public final long minimumFetchIntervalInSeconds;

  private FirebaseRemoteConfigSettings(Builder builder) {
    fetchTimeoutInSeconds = builder.fetchTimeoutInSeconds;
    minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
  }

  public static class Builder {
    /**
     * Unset values stay 0 here, whereas Firebase defaults to a 60-second timeout and a 12-hour
     * fetch interval.
     */
    private long fetchTimeoutInSeconds;
    private long minimumFetchIntervalInSeconds;

    public Builder setFetchTimeoutInSeconds(long seconds) {
      fetchTimeoutInSeconds = seconds;
      return this;
    }

    public Builder setMinimumFetchIntervalInSeconds(long seconds) {
      minimumFetchIntervalInSeconds = seconds;
      return this;
    }

    public FirebaseRemoteConfigSettings build() {
      return new FirebaseRemoteConfigSettings(this);
    }
  }
}
