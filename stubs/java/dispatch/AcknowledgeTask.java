// Stand-in for Play Billing's acknowledgePurchase task (dispatch.AcknowledgeTask): answers OK.
package dispatch;

import com.android.billingclient.api.BillingClientImpl;

import java.util.concurrent.Callable;

public class AcknowledgeTask implements Callable<Object> {
  public final BillingClientImpl client;
  public final AcknowledgeParams params;
  public final AcknowledgeResponseListener listener;

  public AcknowledgeTask(BillingClientImpl client, AcknowledgeParams params, AcknowledgeResponseListener listener) {
    this.client = client;
    this.params = params;
    this.listener = listener;
  }

  @Override
  public Object call() {
    // This always answers OK and ignores params, whereas Play Billing's service call can fail.
    client.c().post(() -> listener.onAcknowledgePurchaseResponse(ResponseCode.OK));
    return null;
  }
}
