// Stand-in for Play Billing's BillingClient, under the member names this code calls: a is
// startConnection.
package com.android.billingclient.api;

import android.app.Activity;

import dispatch.ClientResponse;
import dispatch.ConnectionStateListener;

public interface BillingClient {
  void a(ConnectionStateListener listener);

  ClientResponse launchBillingFlow(Activity activity, BillingFlowParams params);
}
