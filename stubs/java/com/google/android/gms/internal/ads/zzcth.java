// Stand-in for an AdMob internal (zzcth): only what app.dispatch uses.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public class zzcth {
  public Executor d;

  public void a() {}
}
