// Stand-in for Play Billing's SkuDetailsResponseListener (dispatch.SkuDetailsResponseListener).
package dispatch;

import com.android.billingclient.api.SkuDetails;
import java.util.List;

public interface SkuDetailsResponseListener {
  void onSkuDetailsResponse(ClientResponse result, List<SkuDetails> skuDetails);
}
