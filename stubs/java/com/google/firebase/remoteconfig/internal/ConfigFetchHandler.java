// Stand-in for Firebase Remote Config's internal ConfigFetchHandler: h is its metadata client and
// k_4 its fetch backoff durations, none here since the stand-in never backs off (the members
// app.sync.SyncStep uses).
package com.google.firebase.remoteconfig.internal;

public class ConfigFetchHandler {
  public static final int[] k_4 = new int[0];

  public final ConfigMetadataClient h;

  public ConfigFetchHandler(ConfigMetadataClient metadataClient) {
    h = metadataClient;
  }
}
