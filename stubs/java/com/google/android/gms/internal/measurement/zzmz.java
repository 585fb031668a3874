// Stand-in for a measurement internal (internal.measurement.zzmz, a phenotype flag): only what app.dispatch calls.
package com.google.android.gms.internal.measurement;

public final class zzmz {
  public static boolean zzb() {
    return false;
  }
}
