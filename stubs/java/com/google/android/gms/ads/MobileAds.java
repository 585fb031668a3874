// Stand-in for Google Mobile Ads' MobileAds: initialization completes on the main looper with no
// mediation adapters; the ad inspector cannot open and closes at once with an error.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;
import java.util.Map;

public class MobileAds {
  public static void initialize(Context context, OnInitializationCompleteListener listener) {
    final Map<String, AdapterStatus> adapters = Collections.emptyMap();
    // Always reports an empty adapter map and initializes nothing, unlike the SDK.
    new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(() -> adapters));
  }

  public static void openAdInspector(Context context, OnAdInspectorClosedListener listener) {
    final AdInspectorError error = new AdInspectorError(0, "Ad inspector is not available.", "com.google.android.gms.ads");
    // The inspector never opens; the listener always gets this error, unlike the SDK, which shows
    // it.
    new Handler(Looper.getMainLooper()).post(() -> listener.onAdInspectorClosed(error));
  }
}
