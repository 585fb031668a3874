// Stand-in for an AdMob internal future fallback (futures.FailureForwarder): only the constructor app.dispatch calls.
package futures;

import com.google.android.gms.internal.ads.zzfqa;

public class FailureForwarder {
  public FailureForwarder(zzfqa callback) {}
}
