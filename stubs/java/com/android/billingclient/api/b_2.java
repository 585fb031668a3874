// Stand-in for a Play Billing internal (obfuscated b_2, the client with its context and billing service): only the fields app.dispatch reads.
package com.android.billingclient.api;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

public class b_2 {
  public Context e;
  public Service f;

  public interface Service {
    Bundle zzg(int apiVersion, String packageName, String sku, String type, String developerPayload, Bundle extras) throws RemoteException;
  }
}
