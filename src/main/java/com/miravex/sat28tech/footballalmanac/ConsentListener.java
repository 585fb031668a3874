/*
 * Once the detailed consent popup is confirmed, starts the app's services with the analytics
 * choice saved under ANALYTICSCONSENT, defaulting to false when nothing was stored.
 */
package com.miravex.sat28tech.footballalmanac;

import popup.ConsentPopup;

public class ConsentListener implements ConsentPopup.ConsentListener {

  public final ConsentHolder mHolder;

  public ConsentListener(ConsentHolder xholder) {
    mHolder = xholder;
  }

  @Override
  public void onConfirmed() {

    boolean analyticsConsent = mHolder.mState.mPreferences.getBoolean("ANALYTICSCONSENT", false);
    LaunchActivity.initServices(mHolder.mState.mOwner.launchTask.launchActivity, analyticsConsent, mHolder.mState.mConsentGiven);

  }
}
