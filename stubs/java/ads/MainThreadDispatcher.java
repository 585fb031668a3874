// Stand-in for an AdMob internal (ads.MainThreadDispatcher): only the constructor app.dispatch calls.
package ads;

import android.os.Handler;
import app.dispatch.DateUtil;
import com.google.android.gms.internal.ads.zzhx;

public class MainThreadDispatcher {
  public MainThreadDispatcher(DateUtil owner, Handler handler, zzhx listener) {}
}
