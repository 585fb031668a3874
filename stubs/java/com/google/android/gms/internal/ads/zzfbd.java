// Stand-in for an AdMob internal (zzfbd, a request queue): only what app.dispatch uses.
package com.google.android.gms.internal.ads;

import java.util.ArrayDeque;
import java.util.Deque;

public class zzfbd {
  public final Deque<zzfbc> c = new ArrayDeque<>();
  public Object d;
  public int e;

  public void a() {}
}
