// Stand-in for an AdMob internal future callback (callbacks.CompletionCallback): only the constructor app.dispatch calls.
package callbacks;

import com.google.android.gms.internal.ads.zzcxw;
import com.google.android.gms.internal.ads.zzfqa;

public class CompletionCallback {
  public CompletionCallback(zzcxw loader, zzfqa callback) {}
}
