// Stand-in for play-services-base's GoogleApiClient: only what app.dispatch calls.
package com.google.android.gms.common.api;

import com.google.android.gms.common.api.internal.zacv;

public abstract class GoogleApiClient {
  public void zap(zacv transform) {}
}
