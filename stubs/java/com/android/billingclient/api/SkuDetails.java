// Stand-in for Play Billing's SkuDetails: minimal, members are added by their callers.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
  // a: the product JSON, b: its parsed form (price, price_amount_micros, ...).
  public final String a;
  public final JSONObject b;

  public SkuDetails(String json) throws JSONException {
    a = json;
    b = new JSONObject(json);
  }

  // The product id (SKU).
  public String a() {
    return b.optString("productId");
  }
}
