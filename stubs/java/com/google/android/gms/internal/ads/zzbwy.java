// Stand-in for an AdMob internal (zzbwy, maps legacy error codes): only what app.dispatch calls.
package com.google.android.gms.internal.ads;

import com.google.ads.AdRequest;

public final class zzbwy {
  public static int zza(AdRequest.ErrorCode errorCode) {
    return 0;
  }
}
