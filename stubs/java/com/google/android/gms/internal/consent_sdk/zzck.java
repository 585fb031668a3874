// Stand-in for a UMP consent SDK internal (consent_sdk.zzck, a null check): only what app.dispatch calls.
package com.google.android.gms.internal.consent_sdk;

public final class zzck {
  public static <T> T zzb(T value, Class<T> type) {
    if (value == null) {
      throw new IllegalStateException(type.getCanonicalName() + " must be set");
    }
    return value;
  }
}
