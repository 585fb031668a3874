// Stand-in for an AdMob internal (zzbjs, the CSI reporter): only what app.dispatch calls.
package com.google.android.gms.internal.ads;

import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class zzbjs {
  public final BlockingQueue<zzbkc> a = new LinkedBlockingQueue<>();
  public Map<String, String> b;

  public Map<String, String> a(Map<String, String> base, Map<String, String> extra) {
    return base;
  }

  public void b(Map<String, String> params, zzbkb report) {}
}
