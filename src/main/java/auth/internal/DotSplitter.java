/*
 * Splits a character sequence on '.' for the base class b_2. Method a finds the next separator
 * position and b gives where the next piece starts, one past it. The constructor ignores its
 * TokenApiCall argument and passes only the matcher and text on.
 */
package auth.internal;

import com.google.android.gms.internal.firebase_auth_api.zzae;
import com.google.android.gms.internal.firebase_auth_api.zzaf;
import dispatch.TokenApiCall;
import text.StringConcat;

public final class DotSplitter extends com.google.android.gms.internal.firebase_auth_api.b_2 {
    // Returns the index of the next '.' at or after the given index, or -1 if there is none
    @Override
    public final int a(int index) {
        CharSequence charSequence = this.e;
        int length = charSequence.length();
        // An index equal to the length is allowed and yields -1 from the loop. On "a.b", a(1)
        // returns 1, a(2) and a(3) return -1, and a(4) or a(-1) throws IndexOutOfBoundsException.
        if (index < 0 || index > length) {
            String message;
            if (index >= 0) {
                if (length < 0) {
                    String sizeMessage = StringConcat.concat(26, "negative size: ", length);
                    throw new IllegalArgumentException(sizeMessage);
                }
                message = zzaf.zzc("%s (%s) must not be greater than size (%s)", "index", Integer.valueOf(index), length);
            } else {
                message = zzaf.zzc("%s (%s) must not be negative", "index", Integer.valueOf(index));
            }
            throw new IndexOutOfBoundsException(message);
        }
        while (index < length) {
            if (charSequence.charAt(index) == '.') {
                return index;
            }
            index++;
        }
        return -1;
    }

    public DotSplitter(TokenApiCall tokenApiCall, zzae matcher, CharSequence charSequence) {
        super(matcher, charSequence);
    }

    @Override
    public final int b(int index) {
        // The separator is one character wide, so a dot at index 1 means the next piece starts at
        // 2.
        return index + 1;
    }
}
