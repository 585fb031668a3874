// Stand-in for a measurement internal (zzeh, the flag list): only the flags app.dispatch names.
package com.google.android.gms.measurement.internal;

public final class zzeh {
  public static final Object zzK = new Object();
  public static final Object zzL = new Object();
  public static final Object zzay = new Object();
}
