// Stand-in for a Firebase Auth internal remote call (dispatch.TokenApiCall): only the constructor auth/internal calls.
package dispatch;

import auth.internal.AuthOperation;

public class TokenApiCall {
  public TokenApiCall(AuthOperation<?, ?> operation) {}
}
