// Stand-in for a measurement internal (zzke, an upload component): only what app.dispatch calls.
package com.google.android.gms.measurement.internal;

public class zzke {
  public zzke(zzko manager) {}

  public void zzY() {}
}
