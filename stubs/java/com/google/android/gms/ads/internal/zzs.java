// Stand-in for an AdMob internal (zzs, the SDK's service locator): only the getters app.dispatch calls.
package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.internal.util.zzay;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class zzs {
  public static zzay zzm() {
    return new zzay();
  }

  public static Reporter zzg() {
    return new Reporter();
  }

  public static Omid zzr() {
    return new Omid();
  }

  public static class Reporter {
    public void zzg(Throwable error, String where) {}
  }

  public static class Omid {
    public void zzi(IObjectWrapper view) {}
  }
}
