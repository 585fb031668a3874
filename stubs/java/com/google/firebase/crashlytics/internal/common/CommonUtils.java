// Stand-in for Firebase Crashlytics' internal CommonUtils: looks a resource id up by name and type
// in the app's own package (0 when there is none).
package com.google.firebase.crashlytics.internal.common;

import android.content.Context;

public class CommonUtils {
  public static int getResourcesIdentifier(Context context, String name, String type) {
    return context.getResources().getIdentifier(name, type, context.getPackageName());
  }
}
