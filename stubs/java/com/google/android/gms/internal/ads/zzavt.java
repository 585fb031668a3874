// Stand-in for an AdMob internal (zzavt, a video renderer holder): only what app.dispatch uses.
package com.google.android.gms.internal.ads;

import android.view.Surface;

public class zzavt {
  public Listener b;

  public interface Listener {
    void zzo(Surface surface);
  }
}
