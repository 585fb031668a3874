// Stand-in for an AdMob internal (zzciz, a web view event dispatcher): only what app.dispatch calls.
package com.google.android.gms.internal.ads;

import java.util.Map;

public interface zzciz {
  void zze(String event, Map<String, ?> params);
}
