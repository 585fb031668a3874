// Stand-in for a Chartboost SDK internal ad request (ads.cache.CacheRequest): only the fields CacheRequestCallback uses.
package ads.cache;

import admodel.AdResult;

public class CacheRequest {
  public String id;
  public int stage;
  public AdResult result;
}
