// Stand-in for Firebase Auth's internal API operation base (auth.internal.AuthOperation): the constructor, fields and
// methods the operations in auth/internal use.
package auth.internal;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.internal.firebase_auth_api.zztr;
import com.google.firebase.auth.internal.zzx;
import session.AuthCallbacks;

public abstract class AuthOperation<ResultT, CallbackT extends AuthCallbacks> {
  public Object app;
  public Object accountInfo;
  public TokenResponse tokenResponse;
  public CallbackT callbacks;
  public zzx user;
  public boolean completed;
  public ResultListener resultListener;

  public AuthOperation(int kind) {}

  public abstract void execute();

  public abstract TaskApiCall<zztr, ResultT> buildApiCall();

  public abstract String getOperationName();

  public void setResult(ResultT result) {
    completed = true;
  }

  public static class TokenResponse {
    public String zzd() {
      return null;
    }

    public void zzc(String token) {}

    public String zze() {
      return null;
    }
  }

  public interface ResultListener {
    void zza(Object result, Object status);
  }
}
