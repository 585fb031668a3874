// Stand-in for the Chartboost SDK's DataUseConsent: a consent value under a privacy standard.
package com.chartboost.sdk.Privacy.model;

public abstract class DataUseConsent {
  private final String privacyStandard;
  private final String consent;

  protected DataUseConsent(String privacyStandard, String consent) {
    this.privacyStandard = privacyStandard;
    this.consent = consent;
  }

  public String getPrivacyStandard() {
    return privacyStandard;
  }

  public String getConsent() {
    return consent;
  }
}
