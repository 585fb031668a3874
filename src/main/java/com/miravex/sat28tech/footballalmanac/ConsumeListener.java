/*
 * Receives the outcome of a consume request started by BillingManager.consumeOrAcknowledge. On
 * code 0, each product in the raw purchases list goes to the manager's listener and to grantSku.
 * Otherwise the code and debug message are logged.
 */
package com.miravex.sat28tech.footballalmanac;

import android.util.Log;

import dispatch.ClientResponse;
import dispatch.ConsumeResponseListener;

import java.util.List;

public class ConsumeListener implements ConsumeResponseListener {

  public final BillingManager owner;
  public final List purchases;

  public ConsumeListener(BillingManager xowner, List xpurchases) {
    owner = xowner;
    purchases = xpurchases;
  }

  @Override
  public void onConsumeResponse(ClientResponse result, String outToken) {
    int response = result.responseCode;

    // Process the result.
    owner.lastToken = "";
    
    if (response == 0) {
      for (String purchase : (List<String>)purchases) {
        owner.listener.granted(purchase);
        BillingManager.grantSku(owner, purchase);
      }
    } else {
      String errStr = "GPBL: consumazione post message con code " + result.responseCode + result.debugMessage;
      Log.e(owner.logTag, errStr);
    }

  }
}
