/*
 * Holds a new email address for an API call run by TokenApiCall. execute reports the user built
 * from app and accountInfo, together with the token response, to the callbacks, then finishes with
 * a null result through setResult.
 */
package auth.internal;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth_api.zztn;
import com.google.android.gms.internal.firebase_auth_api.zztr;
import dispatch.TokenApiCall;
import session.AuthCallbacks;

@VisibleForTesting
public final class UpdateEmailOperation extends AuthOperation<Void, AuthCallbacks> {
    public final String email;

    public UpdateEmailOperation(String email) {
        super(2);
        // A null or empty email is rejected at construction, and the value kept is the one
        // checkNotEmpty returns.
        this.email = Preconditions.checkNotEmpty(email, "email cannot be null or empty");
    }

    @Override
    public final void execute() {
        callbacks.onTokenUpdated(this.tokenResponse, zztn.b(this.app, accountInfo));
        // The result type is Void, so unlike the link operations no result object is built; null
        // is the only value passed on.
        setResult(null);
    }

    @Override
    public final TaskApiCall<zztr, Void> buildApiCall() {
        return TaskApiCall.builder().run(new TokenApiCall(this)).build();
    }

    @Override
    public final String getOperationName() {
        return "updateEmail";
    }
}
