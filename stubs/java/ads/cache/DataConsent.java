// Stand-in for a Chartboost SDK internal GDPR status holder (ads.cache.DataConsent): the default consent, which
// setGdprStatus replaces by the consent with the given code (UNKNOWN when none has it).
package ads.cache;

import com.chartboost.sdk.Chartboost;

public final class DataConsent {
  public static Chartboost.CBPIDataUseConsent defaultConsent = Chartboost.CBPIDataUseConsent.UNKNOWN;

  public static void setGdprStatus(int status) {
    Chartboost.CBPIDataUseConsent consent = Chartboost.CBPIDataUseConsent.g.get(status);
    defaultConsent = consent != null ? consent : Chartboost.CBPIDataUseConsent.UNKNOWN;
  }
}
