// Stand-in for an AdMob internal (zzbtt, the JavaScript-engine factory): only the fields app.dispatch reads.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zzbtt {
  public final Object a = new Object();
  public Context b;
  public String c;
  public Object d;
  public int h;
}
