// Stand-in for a measurement internal (zzp, app metadata): only the field app.dispatch reads.
package com.google.android.gms.measurement.internal;

public class zzp {
  public String zza;
}
