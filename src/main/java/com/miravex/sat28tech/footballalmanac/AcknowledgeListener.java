/*
 * Receives the outcome of an acknowledge request started by BillingManager.consumeOrAcknowledge.
 * It clears the manager's lastToken whatever the code. On code 0 it passes each product id in the
 * raw purchases list to the manager's listener and to grantSku. Any other code is only logged.
 */
package com.miravex.sat28tech.footballalmanac;

import android.util.Log;

import dispatch.AcknowledgeResponseListener;
import dispatch.ClientResponse;

import java.util.List;

public class AcknowledgeListener implements AcknowledgeResponseListener {

  public final BillingManager owner;
  public final List purchases;

  public AcknowledgeListener(BillingManager xowner, List xpurchases) {
    owner = xowner;
    purchases = xpurchases;
  }

  @Override
  public void onAcknowledgePurchaseResponse(ClientResponse result) {

    // Process the result.
    owner.lastToken = "";

    if (result.responseCode == 0) {
      for (String purchase : (List<String>) purchases) {
        owner.listener.granted(purchase);
        BillingManager.grantSku(owner, purchase);
      }
    } else {
      Log.e(owner.logTag, "GPBL: aknowledge item non finalizzata");
    }
  }
}
