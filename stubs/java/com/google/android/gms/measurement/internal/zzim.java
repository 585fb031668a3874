// Stand-in for a measurement internal (zzim): only the fields app.dispatch uses.
package com.google.android.gms.measurement.internal;

public class zzim {
  public Object h;
  public Object zza;
}
