// Stand-in for Play Billing's queryPurchasesAsync task (com.android.billingclient.api.c_2): answers
// OK with the purchases of the products a test marked owned (none otherwise).
package com.android.billingclient.api;

import dispatch.QueryPurchasesResponseListener;
import dispatch.ResponseCode;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class c_2 implements Callable<Object> {
  public final BillingClientImpl client;
  public final String type;
  public final QueryPurchasesResponseListener listener;

  public c_2(BillingClientImpl client, String type, QueryPurchasesResponseListener listener) {
    this.client = client;
    this.type = type;
    this.listener = listener;
  }

  @Override
  public Object call() throws Exception {
    final List<Purchase> purchases = new ArrayList<>();
    // type is ignored here, so every query gets the same list; Play Billing filters by type.
    for (String sku : BillingClientImpl.ownedForTest) {
      purchases.add(new Purchase(client.ownedPurchaseJson(sku), ""));
    }
    client.c().post(() -> listener.onQueryPurchasesResponse(ResponseCode.OK, purchases));
    return null;
  }
}
