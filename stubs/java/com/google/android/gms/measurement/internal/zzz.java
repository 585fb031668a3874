// Stand-in for a measurement internal (zzz): only what app.dispatch calls.
package com.google.android.gms.measurement.internal;

public final class zzz {
  public static boolean zza() {
    return false;
  }
}
