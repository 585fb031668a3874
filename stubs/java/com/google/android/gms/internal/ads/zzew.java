// Stand-in for an AdMob internal (zzew, builds the ad-shield client once): only what app.dispatch uses.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.ConditionVariable;

public class zzew {
  public static final ConditionVariable b = new ConditionVariable();
  public static zzfit zza;
  public Boolean zzb;
  public Holder a;

  public static class Holder {
    public Context zza;
  }
}
