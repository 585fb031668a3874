// Stand-in for an AdMob internal (zzebb): only what app.dispatch uses.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zzebb {
  public Holder e;

  public interface Holder {
    Context zza();
  }
}
