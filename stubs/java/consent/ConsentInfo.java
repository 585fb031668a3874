// Stand-in for the UMP SDK's consent information object: an update succeeds at once with the
// status in testConsentStatus (NOT_REQUIRED unless a test sets another one, e.g. REQUIRED, which
// makes the app show its own consent popups).
package consent;

import android.app.Activity;

public class ConsentInfo implements ConsentForm {
  public static int testConsentStatus = ConsentStatus.NOT_REQUIRED;

  private int consentStatus = ConsentStatus.UNKNOWN;

  @Override
  public void requestConsentInfoUpdate(Activity activity, ConsentParams params, Listener onSuccess, Option onFailure) {
    consentStatus = testConsentStatus;
    // Succeeds at once, ignoring activity and params, whereas UMP queries its server first.
    onSuccess.onConsentInfoUpdateSuccess();
  }

  @Override
  public int getConsentStatus() {
    return consentStatus;
  }
}
