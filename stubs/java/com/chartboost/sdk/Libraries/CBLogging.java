// Stand-in for the Chartboost SDK's CBLogging: writes its messages to logcat.
package com.chartboost.sdk.Libraries;

import android.util.Log;

public class CBLogging {
  public static void a(String tag, String message, Throwable exception) {
    Log.e(tag, message, exception);
  }

  public static void b(String tag, String message) {
    Log.e(tag, message);
  }

  public static void d(String tag, String message) {
    Log.w(tag, message);
  }
}
