// Stand-in for an AdMob internal message handler (ads.JsLoadedHandler, "/jsLoaded"): only the constructor.
package ads;

import com.google.android.gms.internal.ads.zzbsw;
import com.google.android.gms.internal.ads.zzbts;
import com.google.android.gms.internal.ads.zzbtt;

public class JsLoadedHandler {
  public JsLoadedHandler(zzbtt factory, zzbts callback, zzbsw engine) {}
}
