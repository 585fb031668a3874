// Stand-in for a measurement internal (zzjn, an upload component): only what app.dispatch calls.
package com.google.android.gms.measurement.internal;

public class zzjn {
  public zzjn(zzko manager) {}

  public void zzY() {}
}
