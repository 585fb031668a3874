// Stand-in for an AdMob internal (zzbkc, a queued CSI report): only what app.dispatch calls.
package com.google.android.gms.internal.ads;

import java.util.Map;

public interface zzbkc {
  zzbkb zzc();

  Map<String, String> zze();
}
