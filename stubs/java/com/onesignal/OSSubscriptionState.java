// Stand-in for the OneSignal SDK's OSSubscriptionState: b() gives the state as JSON (empty here,
// as nothing ever subscribes).
package com.onesignal;

import org.json.JSONObject;

public class OSSubscriptionState {
  public JSONObject b() {
    return new JSONObject();
  }
}
