// Stand-in for an AdMob internal (zzdpw): only what app.dispatch calls.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface zzdpw {
  void zzc() throws RemoteException;
}
