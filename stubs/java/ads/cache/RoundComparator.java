// Stand-in for a Chartboost SDK internal network request (ads.cache.RoundComparator): its timings and the Listener that
// CacheRequestCallback implements.
package ads.cache;

import com.chartboost.sdk.Model.CBError;
import org.json.JSONObject;

public class RoundComparator {
  public long firstNanos;
  public long lastNanos;

  public interface Listener {
    void onFailure(RoundComparator source, CBError error);

    void onSuccess(RoundComparator source, JSONObject json);
  }
}
