// Stand-in for measurement's AppMeasurementDynamiteService: only the field app.dispatch reads.
package com.google.android.gms.measurement.internal;

public class AppMeasurementDynamiteService {
  public zzfw c;
}
