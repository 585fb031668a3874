// Stand-in for two Play Billing service calls under one name (dispatch.ServiceCallTask): consume
// (answers OK with the token) and the purchase history query (answers OK with the records of the
// products a test marked owned; they carry no signature).
package dispatch;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.PurchaseHistoryRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class ServiceCallTask implements Callable<Object> {
  public final BillingClientImpl client;
  public final ConsumeParams consumeParams;
  public final ConsumeResponseListener consumeListener;
  public final String type;
  public final PurchaseHistoryResponseListener historyListener;

  public ServiceCallTask(BillingClientImpl client, ConsumeParams params, ConsumeResponseListener listener) {
    this.client = client;
    consumeParams = params;
    consumeListener = listener;
    type = null;
    historyListener = null;
  }

  public ServiceCallTask(BillingClientImpl client, String type, PurchaseHistoryResponseListener listener) {
    this.client = client;
    consumeParams = null;
    consumeListener = null;
    this.type = type;
    historyListener = listener;
  }

  @Override
  public Object call() throws Exception {
    if (consumeListener != null) {
      final String token = consumeParams.purchaseToken;
      // This always answers OK and never checks the token, whereas Play Billing's consume can
      // fail.
      client.c().post(() -> consumeListener.onConsumeResponse(ResponseCode.OK, token));
    } else {
      final List<PurchaseHistoryRecord> records = new ArrayList<>();
      // The type is ignored here, so every product marked owned is listed, while Play Billing
      // lists only the requested type.
      for (String sku : BillingClientImpl.ownedForTest) {
        records.add(new PurchaseHistoryRecord(client.ownedPurchaseJson(sku), ""));
      }
      client.c().post(() -> historyListener.onPurchaseHistoryResponse(ResponseCode.OK, records));
    }
    return null;
  }
}
