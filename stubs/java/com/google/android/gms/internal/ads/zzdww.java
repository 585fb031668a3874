// Stand-in for an AdMob internal (zzdww, a signal loader): only what app.dispatch calls.
package com.google.android.gms.internal.ads;

import java.util.List;
import java.util.concurrent.Executor;

public class zzdww {
  public Executor i;

  public List<?> zzd() {
    return null;
  }
}
