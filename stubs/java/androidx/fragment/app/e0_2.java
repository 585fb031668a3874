// Stand-in for an AdMob internal holder placed under the obfuscated name androidx.fragment.app.e0_2 (no real androidx class): only the field app.dispatch uses.
package androidx.fragment.app;

import com.google.android.gms.internal.ads.zzbsw;
import com.google.android.gms.internal.ads.zzbts;
import com.google.android.gms.internal.ads.zzbtt;

public class e0_2 {
  public Object e;
  public Object f;

  public e0_2(zzbtt factory, zzbts callback, zzbsw engine) {}
}
