// Stand-in for a Firebase Auth internal remote call (email.EmailApiCall): only the constructor auth/internal calls.
package email;

import auth.internal.LinkEmailOperation;

public class EmailApiCall {
  public EmailApiCall(LinkEmailOperation operation) {}
}
