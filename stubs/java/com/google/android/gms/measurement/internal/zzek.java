// Stand-in for a measurement internal (zzek, the measurement service): only what app.dispatch calls.
package com.google.android.gms.measurement.internal;

import android.os.RemoteException;

public interface zzek {
  void zzs(zzp metadata) throws RemoteException;

  void zzf(zzp metadata) throws RemoteException;
}
