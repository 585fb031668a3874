// Stand-in for an AdMob internal (zzeu, a one-at-a-time signal collector): only what app.dispatch uses.
package com.google.android.gms.internal.ads;

public class zzeu {
  public final Object m = new Object();
  public boolean n;
  public Reporter h;

  public static void a(zzeu collector) {}

  public interface Reporter {
    void zzd(int code, long latency, Exception error);
  }
}
