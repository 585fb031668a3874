/*
 * Handles the current-purchases query that BillingManager starts after SKU details arrive.
 * Unacknowledged purchases are verified and sent back to consumeOrAcknowledge, and acknowledged
 * ones add their products to ownedSkus. A purchase history query then starts, and its result goes
 * to PurchaseHistoryListener. A failed query logs and disconnects the manager, which ends the
 * chain.
 */
package com.miravex.sat28tech.footballalmanac;

import android.util.Log;

import dispatch.ClientResponse;
import dispatch.HistoryFallback;
import dispatch.QueryPurchasesResponseListener;
import dispatch.ResponseCode;
import dispatch.ServiceCallTask;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.Purchase;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Future;

public class QueryPurchasesListener implements QueryPurchasesResponseListener {

  public final BillingManager owner;

  public QueryPurchasesListener(BillingManager xowner) {
    owner = xowner;
  }

  @Override
  public void onQueryPurchasesResponse(ClientResponse billingResult, List<Purchase> purchasesList) {
    if (billingResult.responseCode == 0) {
      // purchasesList must not be null when the code is 0. An empty list skips straight to the
      // history query.
      if (!purchasesList.isEmpty()) {
        for (Purchase purchase : purchasesList) {
          // A missing acknowledged field counts as true, so such purchases only add their products
          // to ownedSkus.
          if (!purchase.c.optBoolean("acknowledged", true)) {

            SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
            String time = formatter.format(new Date(purchase.c.optLong("purchaseTime")));

            if (owner.verifyPurchase(purchase)) {
              owner.consumeOrAcknowledge(purchase.b(),purchase.a());
            } else {
              Log.e(owner.logTag, "GPBL: ritornata DA CACHE una purchase non verificabile");
            }
          } else {
            owner.ownedSkus.addAll(purchase.b());
          }
        }
      }

      BillingManager billingManager = owner;
      
      final BillingClient client = billingManager.billingClient; 
      PurchaseHistoryListener historyListener = new PurchaseHistoryListener(billingManager);
      BillingClientImpl clientClassSpecific = (BillingClientImpl) client;     
      // When b() is false, the history listener gets NOT_READY directly. When f returns null, it
      // gets e(), so the history step still receives a result.
      if (!clientClassSpecific.b()) {
        historyListener.onPurchaseHistoryResponse(ResponseCode.NOT_READY, null);
      } else {
        ServiceCallTask queryHistoryTask = new ServiceCallTask(clientClassSpecific, "inapp", historyListener);

        Future<?> jobResult = clientClassSpecific.f(queryHistoryTask, 30000L, new HistoryFallback(historyListener), clientClassSpecific.c());
        if (jobResult == null) {
          historyListener.onPurchaseHistoryResponse(clientClassSpecific.e(), null);
        }
      }
    } else {
      Log.e(owner.logTag, "GPBL: errore in fase di inquiry purchases");
      owner.disconnect();
    }   
  }
}
