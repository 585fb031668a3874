// Stand-in for a measurement internal (zzko, the upload manager): only what app.dispatch uses.
package com.google.android.gms.measurement.internal;

import measurement.UploadDatabase;
import measurement.UploadNetwork;
import measurement.UploadQueue;
import measurement.UploadScheduler;

public class zzko {
  public zzfw j;
  public Object a;
  public UploadDatabase c;
  public UploadNetwork d;
  public zzke e;
  public UploadScheduler f;
  public UploadQueue h;
  public zzjn i;
  public boolean k;
  public int o;
  public int p;

  public void i() {}

  public void j(zzp metadata) {}

  public void D() {}

  public void p(zzp metadata) {}

  public void zzc() {}
}
