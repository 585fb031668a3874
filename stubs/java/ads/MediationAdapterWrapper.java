// Stand-in for an AdMob internal (ads.MediationAdapterWrapper): only the constructor app.dispatch calls.
package ads;

import com.google.android.gms.internal.ads.zzbvn;

public class MediationAdapterWrapper {
  public MediationAdapterWrapper(zzbvn listener) {}
}
