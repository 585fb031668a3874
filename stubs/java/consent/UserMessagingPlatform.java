// Stand-in for the UMP SDK's UserMessagingPlatform: hands out the one consent information object.
package consent;

import android.content.Context;

public class UserMessagingPlatform {
  private static ConsentInfo consentInformation;

  public static synchronized ConsentInfo getConsentInformation(Context context) {
    if (consentInformation == null) consentInformation = new ConsentInfo();
    return consentInformation;
  }
}
