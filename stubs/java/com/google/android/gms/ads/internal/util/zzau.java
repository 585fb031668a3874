// Stand-in for an AdMob internal (util.zzau, a debug-signal request): only the fields app.dispatch reads.
package com.google.android.gms.ads.internal.util;

import android.content.Context;

public class zzau {
  public Context a;
  public String d;
  public String e;
  public String f;
}
