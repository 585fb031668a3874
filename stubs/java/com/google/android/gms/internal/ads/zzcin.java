// Stand-in for an AdMob internal (zzcin, a video surface reporter): only what app.dispatch calls.
package com.google.android.gms.internal.ads;

public interface zzcin {
  void b(String event, String... params);
}
