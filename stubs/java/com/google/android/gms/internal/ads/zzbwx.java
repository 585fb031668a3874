// Stand-in for an AdMob internal (zzbwx, a mediation adapter wrapper): only what app.dispatch uses.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class zzbwx {
  public Listener a;

  public interface Listener {
    void zzg(int errorCode) throws RemoteException;
  }
}
