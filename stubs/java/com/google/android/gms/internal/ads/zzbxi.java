// Stand-in for an AdMob internal (zzbxi, a native mediation callback): only what app.dispatch calls.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface zzbxi {
  void zze(zzbwz ad) throws RemoteException;

  void zzf(String message) throws RemoteException;

  void zzg(Object error) throws RemoteException;
}
