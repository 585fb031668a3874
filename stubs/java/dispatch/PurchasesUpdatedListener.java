// Stand-in for Play Billing's PurchasesUpdatedListener (dispatch.PurchasesUpdatedListener).
package dispatch;

import com.android.billingclient.api.Purchase;
import java.util.List;

public interface PurchasesUpdatedListener {
  void onPurchasesUpdated(ClientResponse result, List<Purchase> purchases);
}
