// Stand-in for a UMP consent SDK internal (consent_sdk.zzat, a consent component): no members are used.
package com.google.android.gms.internal.consent_sdk;

public interface zzat {
}
