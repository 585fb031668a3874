// Stand-in for Play Billing's PurchaseHistoryResponseListener (dispatch.PurchaseHistoryResponseListener).
package dispatch;

import com.android.billingclient.api.PurchaseHistoryRecord;
import java.util.List;

/**
 * Records may be null, as HistoryFallback passes.
 */
public interface PurchaseHistoryResponseListener {
  void onPurchaseHistoryResponse(ClientResponse result, List<PurchaseHistoryRecord> records);
}
