// Stand-in for Play Billing's BillingResult (dispatch.ClientResponse): a response code and its debug message.
package dispatch;

public class ClientResponse {
  public final int responseCode;
  public final String debugMessage;

  public ClientResponse(int responseCode, String debugMessage) {
    this.responseCode = responseCode;
    this.debugMessage = debugMessage;
  }
}
