// Stand-in for Google's Mediation Test Suite: there are no mediation adapters to test, so launch
// does nothing.
package com.google.android.ads.mediationtestsuite;

import android.content.Context;

public class MediationTestSuite {
  public static void launch(Context context) {
  }
}
