// Stand-in for Play Billing's purchase history timeout fallback (dispatch.HistoryFallback): answers
// SERVICE_TIMEOUT with no records.
package dispatch;

public class HistoryFallback implements Runnable {
  public final PurchaseHistoryResponseListener listener;

  public HistoryFallback(PurchaseHistoryResponseListener listener) {
    this.listener = listener;
  }

  @Override
  public void run() {
    listener.onPurchaseHistoryResponse(ResponseCode.SERVICE_TIMEOUT, null);
  }
}
