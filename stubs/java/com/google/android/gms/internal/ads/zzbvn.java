// Stand-in for an AdMob internal (zzbvn, a mediation adapter listener): only what app.dispatch calls.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface zzbvn {
  void zzg(int errorCode) throws RemoteException;

  void zzj() throws RemoteException;

  void zzw(int errorCode, String message) throws RemoteException;

  void zzx(Object error) throws RemoteException;
}
