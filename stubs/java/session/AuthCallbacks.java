// Stand-in for Firebase Auth's internal operation callbacks (session.AuthCallbacks): only what auth/internal calls.
package session;

import auth.internal.AuthOperation;
import com.google.firebase.auth.internal.zzx;

public interface AuthCallbacks {
  void onTokenUpdated(AuthOperation.TokenResponse response, zzx user);
}
