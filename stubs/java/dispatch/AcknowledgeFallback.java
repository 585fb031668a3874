// Stand-in for Play Billing's acknowledge timeout fallback (dispatch.AcknowledgeFallback): answers
// SERVICE_TIMEOUT.
package dispatch;

public class AcknowledgeFallback implements Runnable {
  public final AcknowledgeResponseListener listener;

  public AcknowledgeFallback(AcknowledgeResponseListener listener) {
    this.listener = listener;
  }

  @Override
  public void run() {
    listener.onAcknowledgePurchaseResponse(ResponseCode.SERVICE_TIMEOUT);
  }
}
