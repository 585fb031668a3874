// Stand-in for Play Billing's Purchase: minimal, members are added by their callers.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Purchase {
  // a: the purchase JSON as signed, b: its signature, c: the parsed JSON.
  public final String a;
  public final String b;
  public final JSONObject c;

  public Purchase(String json, String signature) throws JSONException {
    a = json;
    b = signature;
    c = new JSONObject(json);
  }

  // The purchase token.
  public String a() {
    return c.optString("token", c.optString("purchaseToken"));
  }

  // The products bought.
  public List<String> b() {
    List<String> products = new ArrayList<>();
    JSONArray productIds = c.optJSONArray("productIds");
    if (productIds != null) {
      for (int i = 0; i < productIds.length(); i++) products.add(productIds.optString(i));
    } else if (c.has("productId")) {
      products.add(c.optString("productId"));
    }
    return products;
  }
}
