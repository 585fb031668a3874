// Stand-in for play-services-base's sign-in response (signin.internal.zak): only what app.dispatch calls.
package com.google.android.gms.signin.internal;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;

public class zak {
  public ConnectionResult zaa() {
    return null;
  }

  public zav zab() {
    return null;
  }
}
