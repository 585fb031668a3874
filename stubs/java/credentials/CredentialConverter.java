// Stand-in for a Firebase Auth internal (credentials.CredentialConverter): turns a credential into a request.
package credentials;

import com.google.android.gms.internal.firebase_auth_api.zzxv;
import com.google.firebase.auth.AuthCredential;

public final class CredentialConverter {
  public static zzxv toRequest(AuthCredential credential, String tenantId) {
    return new zzxv();
  }
}
