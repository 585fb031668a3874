/*
 * Adapts the generic request callbacks to a BannerListener, forwarding show, cache and click
 * events with the same location and page. On success events it passes a null error.
 */
package ads.cache;

import com.chartboost.sdk.Events.ChartboostCacheError;
import com.chartboost.sdk.Events.ChartboostShowError;
import com.chartboost.sdk.Model.CBError;

public class BannerRequest extends AdRequest2 {
    public BannerRequest(BannerListener l, AdSettings settings) {
        super(3, "Banner", "no native endpoint", "/auction/sdk/banner", "/banner/show", false, false);
        listener = l;
    }

    /**
     * Every forwarding method calls this without a null check, so it must be set before any event
     * fires.
     */
    public BannerListener listener;

    @Override
    public void onShown(String location, String page) {
        listener.onShow(location, page, null);
    }

    /**
     * Impression errors are not passed on to the listener.
     */
    @Override
    public void onImpressionError(String location, CBError.CBImpressionError i, boolean mustClose, String responseString) {

    }

    @Override
    public void onShowFailed(String location, String page, ChartboostShowError showError) {
        listener.onShowFailed(location, page, showError);
    }

    @Override
    public void onCached(String location, String page) {
        listener.onCached(location, page, null);
    }

    @Override
    public void onCacheFailed(String location, String page, ChartboostCacheError cacheError) {
        listener.onCacheFailed(location, page, cacheError);
    }

    @Override
    public void onClicked(String location, String page) {
        listener.onClick(location, page, null);
    }
}
