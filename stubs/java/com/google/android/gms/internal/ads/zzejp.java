// Stand-in for an AdMob internal (zzejp, a request manager with its executor): only what app.dispatch uses.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public class zzejp {
  public Executor c;

  public void a() {}
}
