// Stand-in for a measurement internal (zzhy): only what app.dispatch uses.
package com.google.android.gms.measurement.internal;

public class zzhy {
  public zzfw zzx;
  public Object m;

  public void zzg() {}
}
