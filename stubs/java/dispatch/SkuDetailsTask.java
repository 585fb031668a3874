// Stand-in for Play Billing's querySkuDetailsAsync task (dispatch.SkuDetailsTask): answers OK with
// details for every product asked for, each at the stand-in price of 1.99 EUR.
package dispatch;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.SkuDetails;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class SkuDetailsTask implements Callable<Object> {
  public final BillingClientImpl client;
  public final String type;
  public final List<SkuIdentifier> skus;
  public final SkuDetailsResponseListener listener;

  public SkuDetailsTask(BillingClientImpl client, String type, List<SkuIdentifier> skus, SkuDetailsResponseListener listener) {
    this.client = client;
    this.type = type;
    this.skus = skus;
    this.listener = listener;
  }

  @Override
  public Object call() throws Exception {
    final List<SkuDetails> details = new ArrayList<>();
    for (SkuIdentifier sku : skus) {
      // Every id asked for gets details at one fixed price, whereas Play Billing omits unknown
      // products and gives each its own price.
      details.add(new SkuDetails(new JSONObject()
          .put("productId", sku.sku)
          .put("type", type)
          .put("title", sku.sku)
          .put("price", "€1.99")
          .put("price_amount_micros", 1990000L)
          .put("price_currency_code", "EUR")
          .toString()));
    }
    client.c().post(() -> listener.onSkuDetailsResponse(ResponseCode.OK, details));
    return null;
  }
}
