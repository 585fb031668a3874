/*
 * Links a phone credential to the current user through a PhoneApiCall. execute converts app and
 * accountInfo into a user, reports it with the token response, marks completion and passes a zzr
 * result to the listener.
 */
package auth.internal;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth_api.zztn;
import com.google.android.gms.internal.firebase_auth_api.zztr;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.internal.zzr;
import com.google.firebase.auth.internal.zzx;
import phone.PhoneApiCall;
import session.AuthCallbacks;

@VisibleForTesting
public final class LinkPhoneOperation extends AuthOperation<Object, AuthCallbacks> {
    public final PhoneAuthCredential credential;

    public LinkPhoneOperation(PhoneAuthCredential phoneAuthCredential) {
        super(2);
        // Only null is rejected; unlike the email link, no field of the credential is checked
        // here.
        this.credential = Preconditions.checkNotNull(phoneAuthCredential, "credential cannot be null");
    }

    @Override
    public final void execute() {
        zzx linkedUser = zztn.b(this.app, accountInfo);
        callbacks.onTokenUpdated(this.tokenResponse, linkedUser);
        zzr authResult = new zzr(linkedUser);
        // Completion is set before notifying, so the listener sees the operation as finished.
        this.completed = true;
        this.resultListener.zza(authResult, null);
    }

    @Override
    public final TaskApiCall<zztr, Object> buildApiCall() {
        return TaskApiCall.builder().run(new PhoneApiCall(this)).build();
    }

    @Override
    public final String getOperationName() {
        return "linkPhoneAuthCredential";
    }
}
