// Stand-in for an AdMob internal runnable (adtasks.JsEngineTimeout): only the constructor; it does nothing.
package adtasks;

import com.google.android.gms.internal.ads.zzbsw;
import com.google.android.gms.internal.ads.zzbts;
import com.google.android.gms.internal.ads.zzbtt;

public class JsEngineTimeout implements Runnable {
  public JsEngineTimeout(zzbtt factory, zzbts callback, zzbsw engine) {}

  @Override
  public void run() {}
}
