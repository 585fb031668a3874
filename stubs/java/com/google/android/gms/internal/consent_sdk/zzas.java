// Stand-in for a UMP consent SDK internal (consent_sdk.zzas, a component builder): the methods app.dispatch implements.
package com.google.android.gms.internal.consent_sdk;

public interface zzas {
  zzas zza(zzbc consentData);

  zzat zzb_2();
}
