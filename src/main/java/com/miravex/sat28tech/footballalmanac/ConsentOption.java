/*
 * Handles a failed consent status fetch by logging the error and starting the app's services
 * anyway.
 */
package com.miravex.sat28tech.footballalmanac;

import android.content.Context;
import android.util.Log;

import consent.ConsentForm;
import consent.FormError;

public class ConsentOption implements ConsentForm.Option {
  public final LaunchConfigHandler mOwner;
  public final boolean mValue;

  public ConsentOption(LaunchConfigHandler OWNER, boolean value) {
    mOwner = OWNER;
    mValue = value;
  }

  /**
   * The consent status could not be fetched: the launch goes on with the stored analytics choice.
   */
  @Override
  public void onConsentInfoUpdateFailure(FormError error) {
    Log.e("footballSMART", "Consent info update failed: " + error.getMessage());
    LaunchActivity activity = mOwner.launchTask.launchActivity;
    // Reads ANALYTICSCONSENT from the "MainActivity" preferences file, false when absent, and
    // passes mValue unchanged as the third argument.
    LaunchActivity.initServices(activity, activity.getSharedPreferences("MainActivity",
        Context.MODE_PRIVATE).getBoolean("ANALYTICSCONSENT", false), mValue);
  }

}
