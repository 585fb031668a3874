/*
 * Links an email and password credential to the current user. The constructor checks the
 * credential and both of its text fields, and buildApiCall runs the operation through an
 * EmailApiCall. execute turns app and accountInfo into a user with zztn.b, reports it with the
 * token response, then completes the listener with a zzr wrapping that user.
 */
package auth.internal;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth_api.zztn;
import com.google.android.gms.internal.firebase_auth_api.zztr;
import com.google.firebase.auth.EmailAuthCredential;
import com.google.firebase.auth.internal.zzr;
import com.google.firebase.auth.internal.zzx;
import email.EmailApiCall;
import session.AuthCallbacks;

@VisibleForTesting
public final class LinkEmailOperation extends AuthOperation<Object, AuthCallbacks> {
    public final EmailAuthCredential credential;

    public LinkEmailOperation(EmailAuthCredential emailAuthCredential) {
        super(2);
        // Null is checked first, so the field reads below never see a null credential; an empty c
        // or d then fails with the email or password message.
        this.credential = Preconditions.checkNotNull(emailAuthCredential, "credential cannot be null");
        Preconditions.checkNotEmpty(emailAuthCredential.c, "email cannot be null");
        Preconditions.checkNotEmpty(emailAuthCredential.d, "password cannot be null");
    }

    @Override
    public final void execute() {
        zzx linkedUser = zztn.b(this.app, accountInfo);
        callbacks.onTokenUpdated(this.tokenResponse, linkedUser);
        zzr authResult = new zzr(linkedUser);
        // Completion is marked before the listener is notified, so the flag is already true during
        // the callback.
        this.completed = true;
        this.resultListener.zza(authResult, null);
    }

    @Override
    public final TaskApiCall<zztr, Object> buildApiCall() {
        return TaskApiCall.builder().run(new EmailApiCall(this)).build();
    }

    @Override
    public final String getOperationName() {
        return "linkEmailAuthCredential";
    }
}
