// Stand-in for a UMP consent SDK internal (consent_sdk.zzaj, a consent module): no members are used.
package com.google.android.gms.internal.consent_sdk;

public class zzaj {
}
