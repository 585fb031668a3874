// Stand-in for play-services-base's NonGmsServiceBrokerClient: only the fields app.dispatch uses.
package com.google.android.gms.common.api.internal;

import android.os.IBinder;
import com.google.android.gms.common.internal.BaseGmsClient;

public class NonGmsServiceBrokerClient {
  public boolean k;
  public IBinder j;
  public BaseGmsClient.BaseConnectionCallbacks g;
}
