// Stand-in for a Chartboost SDK internal ad-type base (ads.cache.AdRequest2, the base of BannerRequest): the constructor and
// the callbacks BannerRequest overrides.
package ads.cache;

import com.chartboost.sdk.Events.ChartboostCacheError;
import com.chartboost.sdk.Events.ChartboostShowError;
import com.chartboost.sdk.Model.CBError;

public abstract class AdRequest2 {
  public AdRequest2(int type, String name, String nativeEndpoint, String cacheEndpoint, String showEndpoint,
                    boolean rewarded, boolean fullScreen) {}

  public abstract void onShown(String location, String page);

  public abstract void onImpressionError(String location, CBError.CBImpressionError error, boolean mustClose,
                                         String responseString);

  public abstract void onShowFailed(String location, String page, ChartboostShowError error);

  public abstract void onCached(String location, String page);

  public abstract void onCacheFailed(String location, String page, ChartboostCacheError error);

  public abstract void onClicked(String location, String page);
}
