// Stand-in for a Chartboost SDK internal banner host (ads.cache.BannerHost): only what SlidingBannerView and DismissRunnable use.
package ads.cache;

import android.os.Handler;
import android.os.Looper;
import java.util.HashMap;
import java.util.Map;

public class BannerHost {
  public boolean bannerVisible;
  public final Handler handler = new Handler(Looper.getMainLooper());
  public final Map<SlidingBannerView, DismissRunnable> pendingAnimations = new HashMap<>();
}
