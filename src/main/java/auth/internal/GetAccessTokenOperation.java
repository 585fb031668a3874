/*
 * Requests an access token for a refresh token. The constructor wraps the token in a zzmj request,
 * and buildApiCall hands the operation to a TokenApiCall. execute reads tokenResponse, fills in a
 * missing value from the request, reports the response and user to the callbacks, parses the
 * response into an AccessTokenResult and completes the listener with it.
 */
package auth.internal;

import android.text.TextUtils;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth_api.zzmj;
import com.google.android.gms.internal.firebase_auth_api.zztr;
import dispatch.TokenApiCall;
import session.AuthCallbacks;
import session.TokenResultParser;
import token.AccessTokenResult;

@VisibleForTesting
public final class GetAccessTokenOperation extends AuthOperation<AccessTokenResult, AuthCallbacks> {
    public final zzmj tokenRequest;

    public GetAccessTokenOperation(String refreshToken) {
        super(1);
        // A null or empty refresh token is rejected here, before any request object exists.
        Preconditions.checkNotEmpty(refreshToken, "refresh token cannot be null");
        this.tokenRequest = new zzmj(refreshToken);
    }

    @Override
    public final void execute() {
        // The request's zza value is stored through zzc only when zzd is empty, so the callbacks
        // and parser see a filled response.
        if(TextUtils.isEmpty(tokenResponse.zzd()))
            tokenResponse.zzc(this.tokenRequest.zza());
        callbacks.onTokenUpdated(tokenResponse, this.user);
        AccessTokenResult accessTokenResult = TokenResultParser.parse(tokenResponse.zze());
        // The flag is set before the listener is told, so it already reads true while the listener
        // runs.
        completed = true;
        resultListener.zza(accessTokenResult, null);
    }

    @Override
    public final TaskApiCall<zztr, AccessTokenResult> buildApiCall() {
        return TaskApiCall.builder().run(new TokenApiCall(this)).build();
    }

    @Override
    public final String getOperationName() {
        return "getAccessToken";
    }
}
