package com.miravex.sat28tech.footballalmanac;

import android.content.SharedPreferences;

import consent.ConsentForm;

/**
 * Holds what the consent callbacks need. mConsentGiven is fixed at construction, so later
 * preference changes do not update it.
 */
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

}
