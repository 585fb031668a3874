// Stand-in for an AdMob internal (zzffm, holds a web view): only the field app.dispatch reads.
package com.google.android.gms.internal.ads;

import android.webkit.WebView;

public class zzffm {
  public WebView d;
}
