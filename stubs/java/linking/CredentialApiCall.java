// Stand-in for a Firebase Auth internal remote call (linking.CredentialApiCall): only the constructor auth/internal calls.
package linking;

import auth.internal.AuthOperation;

public class CredentialApiCall {
  public CredentialApiCall(AuthOperation<?, ?> operation) {}
}
