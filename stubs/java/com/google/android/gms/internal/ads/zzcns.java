// Stand-in for an AdMob internal (zzcns, a view opening URLs): only what app.dispatch uses.
package com.google.android.gms.internal.ads;

import android.net.Uri;

public class zzcns {
  public Opener a;

  public interface Opener {
    void zza(Uri uri);
  }
}
