/*
 * Holds a non-null java.util.regex.Matcher as a zzr; a null matcher fails in the constructor with
 * NullPointerException.
 */
package auth.internal;

import com.google.android.gms.internal.firebase_auth_api.zzr;

import java.util.Objects;
import java.util.regex.Matcher;

public final class RegexMatcherWrapper extends zzr {
    public final Matcher matcher;

    public RegexMatcherWrapper(Matcher matcher) {
        Objects.requireNonNull(matcher);
        this.matcher = matcher;
    }
}
