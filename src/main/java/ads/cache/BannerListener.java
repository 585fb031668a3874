package ads.cache;

import com.chartboost.sdk.Events.ChartboostCacheError;
import com.chartboost.sdk.Events.ChartboostShowError;
import events.ClickResult;

/**
 * Receives banner events for a location and page. Successful show, click and cache events arrive
 * with a null error argument.
 */
public interface BannerListener {
    // Called if the ad was shown to the user.
    void onShow(String location, String page, ChartboostShowError error);

    // Called when the user clicks on the provided ad.
    void onClick(String location, String page, ClickResult error);

    // Called when an ad successfully loads.
    void onCached(String location, String page, ChartboostCacheError error);

    // Called if the ad failed to show.
    void onShowFailed(String location, String page, ChartboostShowError error);

    // Called if the ad failed to cache.
    void onCacheFailed(String location, String page, ChartboostCacheError error);
}
