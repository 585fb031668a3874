// Stand-in for an AdMob internal (zzeiz): only d.zza(...), as ads.cache.AdPayload calls it.
package com.google.android.gms.internal.ads;

import android.view.View;

public class zzeiz {
  public Registrar d;

  public interface Registrar {
    Object zza(zzeyq manager, zzeye session, View view, zzeje registration);
  }
}
