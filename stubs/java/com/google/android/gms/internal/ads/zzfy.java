// Stand-in for an AdMob internal (zzfy): only the field app.dispatch reads.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zzfy {
  public Context zza;
}
