// Stand-in for Play Billing's BillingClientStateListener (dispatch.ConnectionStateListener).
package dispatch;

public interface ConnectionStateListener {
  void onSetupFinished(ClientResponse result);
}
