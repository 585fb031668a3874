// Stand-in for a Chartboost SDK internal ad unit (admodel.AdResult): only the constructor, which reads nothing here.
package admodel;

import org.json.JSONException;
import org.json.JSONObject;

public class AdResult {
  public final JSONObject json;

  public AdResult(int type, JSONObject json, boolean prefetch) throws JSONException {
    this.json = json;
  }
}
