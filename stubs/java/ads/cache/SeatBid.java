// Stand-in for a Chartboost SDK internal OpenRTB seat bid (ads.cache.SeatBid): only toString(), which BidResponse prints.
package ads.cache;

public class SeatBid {
}
