// Stand-in for Play Billing's AcknowledgePurchaseParams (dispatch.AcknowledgeParams): the token of
// the purchase to acknowledge.
package dispatch;

public class AcknowledgeParams {
  public String purchaseToken;
}
