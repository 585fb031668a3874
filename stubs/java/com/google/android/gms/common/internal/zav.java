// Stand-in for play-services-base's resolve-account response (common.internal.zav): only what app.dispatch calls.
package com.google.android.gms.common.internal;

import com.google.android.gms.common.ConnectionResult;

public class zav {
  public IAccountAccessor zaa() {
    return null;
  }

  public ConnectionResult zab() {
    return null;
  }
}
