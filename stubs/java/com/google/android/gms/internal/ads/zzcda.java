// Stand-in for an AdMob internal (zzcda, a remote failure callback): only what app.dispatch calls.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface zzcda {
  void zzf(int errorCode) throws RemoteException;
}
