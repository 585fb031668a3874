// Stand-in for an AdMob internal (zzcxw, a signal loader with its executor): only what app.dispatch uses.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public class zzcxw {
  public Executor a;
  public boolean d;

  public static void a(zzcxw loader) {}
}
