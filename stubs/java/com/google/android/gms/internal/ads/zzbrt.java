// Stand-in for an AdMob internal (zzbrt, a remote on-complete listener): only what app.dispatch calls.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;
import java.util.List;

public interface zzbrt {
  void zzb(List<?> results) throws RemoteException;
}
