// Stand-in for Play Billing's AcknowledgePurchaseResponseListener (dispatch.AcknowledgeResponseListener).
package dispatch;

public interface AcknowledgeResponseListener {
  void onAcknowledgePurchaseResponse(ClientResponse result);
}
