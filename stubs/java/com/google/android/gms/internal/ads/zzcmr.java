// Stand-in for an AdMob internal (zzcmr, the ad web view): only what app.dispatch calls.
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public interface zzcmr {
  void zzr(String event, JSONObject data);

  void zzL();

  zzcnn zzh();

  void zzab(String event, zzbps handler);
}
