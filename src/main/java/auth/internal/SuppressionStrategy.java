/*
 * Abstract base for recording suppressed throwables, which also declares byte-encoding and
 * string-decoding hooks; the constructor accepts a variant but does not store it.
 */
package auth.internal;

import com.google.android.gms.internal.measurement.zzid;

public abstract class SuppressionStrategy {
    public abstract void addSuppressed(Throwable throwable, Throwable suppressed);

    public SuppressionStrategy(int variant) {
    }

    public abstract int encodeBytes(int state, byte[] bytes, int offset, int limit);

    public abstract int encodeUtf8(CharSequence charSequence, byte[] bytes, int offset, int length);

    public abstract String decodeString(byte[] bytes, int offset, int length) throws zzid;
}
