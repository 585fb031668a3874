// Stand-in for a Chartboost SDK internal bid ad unit (ads.cache.NativeAdResult): only the constructor.
package ads.cache;

import admodel.AdResult;
import org.json.JSONException;
import org.json.JSONObject;

public class NativeAdResult extends AdResult {
  public NativeAdResult(int type, JSONObject json) throws JSONException {
    super(type, json, false);
  }
}
