// Stand-in for a Chartboost SDK internal data store (calls.PhoneApiCall): only payload.
package calls;

public class PhoneApiCall {
  public Object payload;
}
