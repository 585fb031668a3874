// Stand-in for Play Billing's ConsumeResponseListener (dispatch.ConsumeResponseListener).
package dispatch;

public interface ConsumeResponseListener {
  void onConsumeResponse(ClientResponse result, String purchaseToken);
}
