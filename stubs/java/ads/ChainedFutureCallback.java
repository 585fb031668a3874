// Stand-in for an AdMob internal future step (ads.ChainedFutureCallback): only the constructor app.dispatch calls.
package ads;

import com.google.android.gms.internal.ads.zzcxw;
import com.google.android.gms.internal.ads.zzfqa;
import com.google.android.gms.internal.ads.zzfqn;

public class ChainedFutureCallback {
  public ChainedFutureCallback(zzcxw loader, zzfqa callback, zzfqn future) {}
}
