// Stand-in for a UMP consent SDK internal component (consent.ConsentComponent): only the constructor app.dispatch calls.
package consent;

import com.google.android.gms.internal.consent_sdk.zzaj;
import com.google.android.gms.internal.consent_sdk.zzat;
import com.google.android.gms.internal.consent_sdk.zzbc;

public class ConsentComponent implements zzat {
  public ConsentComponent(zzaj module, zzbc consentData, Object extra) {}
}
