// Stand-in for Play Billing's PurchasesResponseListener (dispatch.QueryPurchasesResponseListener).
package dispatch;

import com.android.billingclient.api.Purchase;
import java.util.List;

public interface QueryPurchasesResponseListener {
  void onQueryPurchasesResponse(ClientResponse result, List<Purchase> purchases);
}
