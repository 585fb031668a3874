/*
 * Links a federated credential to the current user. The constructor converts the AuthCredential
 * into a zzxv request with CredentialConverter.toRequest, and buildApiCall runs the operation
 * through a CredentialApiCall. execute builds the user from app and accountInfo, reports it with
 * the token response, and completes the listener with a zzr result.
 */
package auth.internal;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth_api.zztn;
import com.google.android.gms.internal.firebase_auth_api.zztr;
import com.google.android.gms.internal.firebase_auth_api.zzxv;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.internal.zzr;
import com.google.firebase.auth.internal.zzx;
import credentials.CredentialConverter;
import linking.CredentialApiCall;
import session.AuthCallbacks;

@VisibleForTesting
public final class LinkFederatedOperation extends AuthOperation<Object, AuthCallbacks> {
    public final zzxv credential;

    public LinkFederatedOperation(AuthCredential authCredential) {
        super(2);
        // The null check must come before the conversion so toRequest never receives null; its
        // second argument is always null here.
        Preconditions.checkNotNull(authCredential, "credential cannot be null");
        this.credential = CredentialConverter.toRequest(authCredential, null);
    }

    @Override
    public final void execute() {
        zzx linkedUser = zztn.b(this.app, accountInfo);
        callbacks.onTokenUpdated(this.tokenResponse, linkedUser);
        zzr authResult = new zzr(linkedUser);
        // The operation is marked completed before the listener is notified, in the same order as
        // the email link.
        this.completed = true;
        this.resultListener.zza(authResult, null);
    }

    @Override
    public final TaskApiCall<zztr, Object> buildApiCall() {
        return TaskApiCall.builder().run(new CredentialApiCall(this)).build();
    }

    @Override
    public final String getOperationName() {
        return "linkFederatedCredential";
    }
}
