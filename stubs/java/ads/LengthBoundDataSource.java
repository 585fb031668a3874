// Stand-in for an AdMob internal data source (ads.LengthBoundDataSource): only the constructor app.dispatch calls.
package ads;

import com.google.android.gms.internal.ads.zzahn;
import com.google.android.gms.internal.ads.zzaht;

public class LengthBoundDataSource implements zzaht {
  public LengthBoundDataSource(zzahn source, int length, zzaht upstream) {}
}
