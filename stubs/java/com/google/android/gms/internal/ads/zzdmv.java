// Stand-in for an AdMob internal (zzdmv, an ad overlay holder): only the fields app.dispatch uses.
package com.google.android.gms.internal.ads;

import android.view.View;
import android.widget.FrameLayout;

public class zzdmv {
  public FrameLayout e;
  public View h;
}
