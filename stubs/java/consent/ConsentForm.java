// Stand-in for the UMP SDK's ConsentInformation, under the name this code gives it: the consent
// information of the user, with the listeners of its update and the consent status values.
package consent;

import android.app.Activity;

public interface ConsentForm {
  void requestConsentInfoUpdate(Activity activity, ConsentParams params, Listener onSuccess, Option onFailure);

  int getConsentStatus();

  interface Listener {
    void onConsentInfoUpdateSuccess();
  }

  interface Option {
    void onConsentInfoUpdateFailure(FormError error);
  }

  interface ConsentStatus {
    int UNKNOWN = 0;
    int NOT_REQUIRED = 1;
    int REQUIRED = 2;
    int OBTAINED = 3;
  }
}
