// Stand-in for Play Billing's ConsumeParams (dispatch.ConsumeParams): the token of the purchase to consume.
package dispatch;

public class ConsumeParams {
  public String purchaseToken;
}
