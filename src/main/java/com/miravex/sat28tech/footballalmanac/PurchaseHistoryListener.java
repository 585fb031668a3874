/*
 * Handles the purchase history query that QueryPurchasesListener starts as the last step of the
 * connection chain. Each record is checked and its product ids are read from its JSON. For each
 * product, the manager's listener gets the matching SkuDetails and whether that product was seen
 * as owned in the earlier purchases query.
 */
package com.miravex.sat28tech.footballalmanac;

import android.util.Log;

import dispatch.ClientResponse;
import dispatch.PurchaseHistoryResponseListener;

import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.SkuDetails;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;

public class PurchaseHistoryListener implements PurchaseHistoryResponseListener {

  public final BillingManager owner;

  public PurchaseHistoryListener(BillingManager xowner) {
    owner = xowner;
  }

  @Override
  public void onPurchaseHistoryResponse(ClientResponse billingResult, List<PurchaseHistoryRecord> purchasesList) {
    // A null list with code 0 lands in the error log as well, while an empty list does nothing.
    if (billingResult.responseCode == 0 && purchasesList != null) {

        if (!purchasesList.isEmpty()) {
          for (PurchaseHistoryRecord purchase : purchasesList) {

            SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
            String time = formatter.format(new Date(purchase.c.optLong("purchaseTime")));

            // Verified means four things: purchaseTime is positive, a token exists under "token"
            // or else "purchaseToken", fields a and b are non-empty, and the signature of a
            // verifies. && stops at the first false, so the signature check runs last.
            boolean verified = purchase.c.optLong("purchaseTime") > 0
                && !purchase.c.optString("token", purchase.c.optString("purchaseToken")).isEmpty()
                && !purchase.a.isEmpty()
                && !purchase.b.isEmpty()
                && owner.verifySignature(owner.publicKey, purchase.a, purchase.b);

            if (verified) {
              ArrayList<String> skuDetailsList = new ArrayList<String>();
              // A productIds array takes priority over a single productId. A record with neither
              // yields no callback.
              if (purchase.c.has("productIds")) {
                JSONArray productIds = purchase.c.optJSONArray("productIds");
                if (productIds != null) {
                  for (int i = 0; i < productIds.length(); i++) {
                    skuDetailsList.add(productIds.optString(i));
                  }
                }
              } else if (purchase.c.has("productId")) {
                skuDetailsList.add(purchase.c.optString("productId"));
              }
              for (String skucode : skuDetailsList) {

                SkuDetails sc = null;

                // There is no break, so the last matching item's details win. sc stays null when
                // no item matches or details never arrived.
                for (BillingManager.SkuItem item : owner.skuItems) {
                  if (item.sku.equals(skucode)) {
                    sc = item.details;
                  }
                }

                boolean owned = false;

                for (String sku : owner.ownedSkus) {
                  if (sku.equals(skucode)) {
                    owned = true;
                    break;
                  }
                }

                if (owner.listener != null) {
                  owner.listener.priced(sc,owned);
                }
              }
            } else {
              Log.e(owner.logTag, "GPBL: ritornata una purchase dalla history non verificabile");
            }
          }
        }
    } else {
      String errStr = "GPBL: consumazione item non finalizzata con code " + billingResult.responseCode + billingResult.debugMessage;
      Log.e(owner.logTag, errStr);
    }

  }
}
