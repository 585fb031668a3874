/*
 * Unlinks the email credential from the current user and takes no input. buildApiCall runs the
 * operation through a CredentialApiCall. execute converts app and accountInfo into a user with
 * zztn.b, reports it with the token response, marks completion and completes the listener with a
 * zzr result.
 */
package auth.internal;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth_api.zztn;
import com.google.android.gms.internal.firebase_auth_api.zztr;
import com.google.firebase.auth.internal.zzr;
import com.google.firebase.auth.internal.zzx;
import linking.CredentialApiCall;
import session.AuthCallbacks;

@VisibleForTesting
public final class UnlinkEmailOperation extends AuthOperation<Object, AuthCallbacks> {
    public UnlinkEmailOperation() {
        super(2);
    }

    @Override
    public final void execute() {
        zzx linkedUser = zztn.b(this.app, accountInfo);
        callbacks.onTokenUpdated(this.tokenResponse, linkedUser);
        zzr authResult = new zzr(linkedUser);
        // The flag is set before the listener is notified.
        this.completed = true;
        this.resultListener.zza(authResult, null);
    }

    @Override
    public final TaskApiCall<zztr, Object> buildApiCall() {
        return TaskApiCall.builder().run(new CredentialApiCall(this)).build();
    }

    @Override
    public final String getOperationName() {
        return "unlinkEmailCredential";
    }
}
