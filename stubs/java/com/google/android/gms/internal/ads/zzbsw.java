// Stand-in for an AdMob internal (zzbsw, a web view holder): only what app.dispatch uses.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.webkit.WebView;
import androidx.fragment.app.e0_2;

public class zzbsw {
  public WebView c;

  public zzbsw(Context context, Object versionInfo, Object first, Object second) {}

  public void zzh(e0_2 listener) {}

  public void zzl(String path, Object handler) {}

  public void zzc(String url) {}

  public void zzf(String script) {}

  public void zzg(String html) {}
}
