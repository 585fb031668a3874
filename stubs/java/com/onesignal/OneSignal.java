// Stand-in for the OneSignal SDK's OneSignal, under the member names this code calls: nothing is
// sent; each call only records its flag.
package com.onesignal;

import android.content.Context;

/**
 * Each call only stores its argument, unlike the OneSignal SDK, whose calls set up and change the
 * push subscription.
 */
public class OneSignal {
  public static boolean requiresUserPrivacyConsent;
  public static Context context;
  public static String appId;
  public static boolean userConsent;
  public static boolean unsubscribeWhenNotificationsAreDisabled;
  public static boolean pushDisabled;

  // setRequiresUserPrivacyConsent
  public static void T(boolean required) {
    requiresUserPrivacyConsent = required;
  }

  // initWithContext
  public static void A(Context appContext) {
    context = appContext;
  }

  // setAppId
  public static void R(String id) {
    appId = id;
  }

  // provideUserConsent
  public static void I(boolean consent) {
    userConsent = consent;
  }

  // unsubscribeWhenNotificationsAreDisabled
  public static void V(boolean unsubscribe) {
    unsubscribeWhenNotificationsAreDisabled = unsubscribe;
  }

  // disablePush
  public static void h(boolean disable) {
    pushDisabled = disable;
  }
}
