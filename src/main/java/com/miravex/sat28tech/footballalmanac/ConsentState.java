/*
 * Handles a successful consent status fetch for the launch flow. It stores whether ads consent is
 * required, then either shows the intro popup, whose ConsentHolder continues the launch, or starts
 * services directly.
 */
package com.miravex.sat28tech.footballalmanac;

import android.content.SharedPreferences;

import consent.ConsentForm;
import consent.ConsentInfo;
import popup.IntroPopup;

public class ConsentState implements ConsentForm.Listener {
  public final LaunchConfigHandler mOwner;
  public final ConsentForm mConsentForm;
  public final SharedPreferences.Editor mEditor;
  public final SharedPreferences mPreferences;
  public final boolean mConsentGiven;

  public ConsentState(LaunchConfigHandler OWNER, ConsentForm CONSENT_FORM, SharedPreferences.Editor EDITOR, SharedPreferences PREFERENCES, boolean CONSENT_GIVEN) {
    mOwner = OWNER;
    mConsentForm = CONSENT_FORM;
    mEditor = EDITOR;
    mPreferences = PREFERENCES;
    mConsentGiven = CONSENT_GIVEN;
  }

  /**
   * Records whether consent is required. A required consent not yet given opens the intro popup;
   * otherwise the launch goes on with the stored analytics choice.
   */
  @Override
  public void onConsentInfoUpdateSuccess() {
    // mConsentForm must also be a ConsentInfo, or this cast throws ClassCastException.
    boolean required = ((ConsentInfo) mConsentForm).getConsentStatus() == ConsentInfo.ConsentStatus.REQUIRED;
    mEditor.putBoolean("ADSCONSENTREQUIRED", required).apply();
    if (required && !mPreferences.getBoolean("ADSCONSENTGIVEN", false)) {
      new IntroPopup(mOwner.launchTask.launchActivity, new ConsentHolder(this)).dialog.show();
    } else {
      // Analytics is on whenever consent is not required. When consent is required and already
      // given, the stored value applies: required=true, given=true and stored=false give false.
      LaunchActivity.initServices(mOwner.launchTask.launchActivity,
          !required || mPreferences.getBoolean("ANALYTICSCONSENT", false), mConsentGiven);
    }
  }

}
