// Stand-in for an AdMob internal (zzdnk, a native JS messenger): only what app.dispatch uses.
package com.google.android.gms.internal.ads;

import java.util.Map;

public class zzdnk {
  public Sender b;

  public interface Sender {
    void zzf(String event, Map<String, ?> message);
  }
}
