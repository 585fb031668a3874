// Stand-in for a measurement internal (zzgo, the measurement service): only what app.dispatch uses.
package com.google.android.gms.measurement.internal;

public class zzgo {
  public zzko c;
}
