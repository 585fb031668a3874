// Stand-in for a Firebase Auth internal remote call (phone.PhoneApiCall): only the constructor auth/internal calls.
package phone;

import auth.internal.LinkPhoneOperation;

public class PhoneApiCall {
  public PhoneApiCall(LinkPhoneOperation operation) {}
}
