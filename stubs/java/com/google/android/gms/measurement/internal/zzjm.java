// Stand-in for a measurement internal (zzjm, the service client): only what app.dispatch uses.
package com.google.android.gms.measurement.internal;

import android.content.ComponentName;

public class zzjm {
  public zzek c;
  public zzfw zzx;

  public static void e(zzjm client, ComponentName name) {}

  public void k(zzek service, Object parcelable, zzp metadata) {}

  public boolean zzh() {
    return false;
  }

  public void zzE(zzek service) {}

  public void g() {}

  public void i() {}
}
