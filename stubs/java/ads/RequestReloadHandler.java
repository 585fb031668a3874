// Stand-in for an AdMob internal message handler (ads.RequestReloadHandler, "/requestReload"): only the constructor.
package ads;

import com.google.android.gms.ads.internal.util.zzcb;
import com.google.android.gms.internal.ads.zzbsw;
import com.google.android.gms.internal.ads.zzbtt;

public class RequestReloadHandler {
  public RequestReloadHandler(zzbtt factory, zzbsw engine, zzcb holder) {}
}
