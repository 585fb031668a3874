// Stand-in for a measurement internal (zzjl, the service connection): only what app.dispatch uses.
package com.google.android.gms.measurement.internal;

public class zzjl {
  public boolean c;
  public zzjm e;
}
