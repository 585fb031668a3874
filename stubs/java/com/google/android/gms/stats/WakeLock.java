// Stand-in for play-services' internal WakeLock: only what app.dispatch calls.
package com.google.android.gms.stats;

public class WakeLock {
  public void a() {}
}
