// Stand-in for the Chartboost SDK's GDPR consent: behavioral ("1") or non-behavioral ("0") under
// the "gdpr" standard.
package com.chartboost.sdk.Privacy.model;

public class GDPR extends DataUseConsent {
  public GDPR(GDPR_CONSENT consent) {
    super("gdpr", consent.value);
  }

  public enum GDPR_CONSENT {
    NON_BEHAVIORAL("0"), BEHAVIORAL("1");

    public final String value;

    GDPR_CONSENT(String value) {
      this.value = value;
    }
  }
}
