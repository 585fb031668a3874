// Stand-in for a Chartboost SDK internal ad-unit manager (ads.cache.CacheManager): only what CacheRequestCallback uses.
package ads.cache;

import admodel.AdResult;
import com.chartboost.sdk.Model.CBError;
import java.util.HashMap;
import java.util.Map;

public class CacheManager {
  public final State state = new State();
  public final Object timer = new Object();
  public final Map<String, AdResult> results = new HashMap<>();
  public int status;

  public static class State {
    public String name;
    public int type;
  }

  public void putResult(String id, AdResult result) {
    results.put(id, result);
  }

  public void onRequestError(CacheRequest request, CBError error) {}

  public void reportError(CacheRequest request, CBError.CBImpressionError error) {}

  public void handleLoaded(CacheRequest request) {}

  public void finishRequest(CacheRequest request) {}

  public void removeRequest(CacheRequest request) {}

  public void processNext() {}
}
