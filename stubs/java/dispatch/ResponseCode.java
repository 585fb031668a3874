// Stand-in for Play Billing's internal result constants (dispatch.ResponseCode).
package dispatch;

public final class ResponseCode {
  // Answered by the timeout fallbacks in app.dispatch (Play Billing's SERVICE_TIMEOUT code, -3).
  public static final ClientResponse SERVICE_TIMEOUT = new ClientResponse(-3, "Service timeout");
  // The billing stand-in's answers, with Play Billing's response codes.
  public static final ClientResponse OK = new ClientResponse(0, "");
  public static final ClientResponse USER_CANCELED = new ClientResponse(1, "User canceled.");
  public static final ClientResponse NOT_READY = new ClientResponse(-1, "Service not connected.");
  public static final ClientResponse NOT_SUPPORTED = new ClientResponse(-2, "Feature not supported.");
  public static final ClientResponse INVALID_ARGUMENT = new ClientResponse(5, "Invalid argument.");
  public static final ClientResponse INVALID_TOKEN = new ClientResponse(5, "Invalid purchase token.");
  public static final ClientResponse ERROR = new ClientResponse(6, "Internal error.");
}
