/*
 * Handles the outcome of one cache request for a CacheManager. On failure it stores a null result
 * for the request id, records a tracking event and passes the error to the manager. On success it
 * wraps the JSON in an AdResult chosen by the prefetch, bid and native flags. Then, under the
 * manager's lock, it stores the result, advances the request's stage and lets the manager handle
 * the load and start the next request. A JSONException on that path stores a null result, tracks a
 * parsing error and, unless the manager status is 0, reports an impression error and drops the
 * request.
 */
package ads.cache;

import com.chartboost.sdk.Libraries.CBLogging;
import com.chartboost.sdk.Model.CBError;
import com.chartboost.sdk.Model.CBError$a;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import admodel.AdResult;
import org.json.JSONException;
import org.json.JSONObject;
import tracking.Tracker;

public class CacheRequestCallback implements RoundComparator.Listener {
  public final CacheManager cacheManager;
  public final boolean isNative;
  public final boolean prefetch;
  public final boolean bid;
  public final CacheRequest request;
  public final long startNanos;

  /**
   * The j argument is a System.nanoTime() reading taken when the request started, and onSuccess
   * subtracts it from the current time; z, z2 and z3 become the prefetch, bid and native flags in
   * that order.
   */
  public CacheRequestCallback(CacheManager cacheManager, CacheRequest request, long j, boolean z, boolean z2, boolean z3) {
    this.cacheManager = cacheManager;
    this.request = request;
    this.startNanos = j;
    this.prefetch = z;
    this.bid = z2;
    this.isNative = z3;
  }

  @Override
  public void onFailure(RoundComparator source, CBError error) {
    CacheManager cacheManager = this.cacheManager;
    CacheRequest request = this.request;
    // The null result is stored before the manager hears of the error, so anything the manager
    // does in onRequestError already sees no result for this id.
    cacheManager.putResult(request.id, null);
    Tracker.track(new com.chartboost.sdk.Tracking.b_2("cache_request_error", error.b, cacheManager.state.name, request.id));
    cacheManager.onRequestError(request, error);
  }

  @Override
  public void onSuccess(RoundComparator source, JSONObject json) {
    CacheManager cacheManager = this.cacheManager;
    CacheRequest request = this.request;
    try {
      TimeUnit timeUnit = TimeUnit.NANOSECONDS;
      Objects.requireNonNull(cacheManager.timer);
      timeUnit.toMillis(System.nanoTime() - this.startNanos);
      Objects.requireNonNull(request);
      timeUnit.toMillis(source.firstNanos);
      Objects.requireNonNull(request);
      timeUnit.toMillis(source.lastNanos);
      Objects.requireNonNull(request);
      AdResult result;
      // The flags are checked in a fixed order, so prefetch wins over bid and bid wins over
      // native; for example, prefetch and bid both true still give AdResult(0, json, true).
      if (this.prefetch) {
        result = new AdResult(0, json, true);
      } else if (this.bid) {
        result = new NativeAdResult(cacheManager.state.type, json);
      } else if (this.isNative) {
        result = new AdResult(1, json, false);
      } else {
        result = new AdResult(0, json, false);
      }
      // Locking the manager makes the stored result, the status, the stage and the step to the
      // next request change together for any other code that synchronizes on the same manager.
      synchronized (cacheManager) {
        cacheManager.putResult(request.id, result);
        cacheManager.status = 1;
        // Stage 2 moves to 4, and every other stage moves to 5; for example, a request at stage 3
        // ends at 5.
        request.stage = request.stage == 2 ? 4 : 5;
        request.result = result;
        cacheManager.handleLoaded(request);
        // processNext runs only after the request has been marked loaded and handed to
        // handleLoaded.
        cacheManager.processNext();
      }
    } catch (JSONException e) {
      String requestId = request.id;
      cacheManager.putResult(requestId, null);
      if (this.bid) {
        Tracker.track(new com.chartboost.sdk.Tracking.a_2("cache_bid_response_parsing_error", e.toString(), cacheManager.state.name, requestId));
      } else {
        Tracker.track(new com.chartboost.sdk.Tracking.a_2("cache_get_response_parsing_error", e.toString(), cacheManager.state.name, requestId));
      }
      CBLogging.b("AdUnitManager", "sendAdGetRequest.onSuccess: " + e.toString());
      synchronized (cacheManager) {
        // When the status is 0, nothing beyond the null result and the tracking event happens for
        // this failure.
        if (cacheManager.status != 0) {
          cacheManager.status = 1;
          // maps the parsing failure's error type to an impression error
          CBError.CBImpressionError impressionError;
          switch (CBError$a.$SwitchMap$com$chartboost$sdk$Model$CBError$b_2[3]) {
            case 1:
            case 2:
            case 3:
              impressionError = CBError.CBImpressionError.INTERNAL;
              break;
            case 4:
              impressionError = CBError.CBImpressionError.INTERNET_UNAVAILABLE;
              break;
            case 5:
              impressionError = CBError.CBImpressionError.NO_AD_FOUND;
              break;
            default:
              impressionError = CBError.CBImpressionError.NETWORK_FAILURE;
              break;
          }
          // The error is reported before the request is finished and removed, and the queue moves
          // on only after the request is gone.
          cacheManager.reportError(request, impressionError);
          cacheManager.finishRequest(request);
          cacheManager.removeRequest(request);
          cacheManager.processNext();
        }
      }
    }
  }
}
