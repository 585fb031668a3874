/*
 * Wraps a byte array so it can serve as a value key. Equality and hash follow the array contents,
 * ordering compares signed bytes, and toString passes the bytes to zzkw.zza.
 */
package auth.internal;

import com.google.android.gms.internal.firebase_auth_api.zzkw;

import java.util.Arrays;

public final class ByteArrayWrapper implements Comparable {
    public final byte[] bytes;

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj instanceof ByteArrayWrapper) {
            return Arrays.equals(this.bytes, ((ByteArrayWrapper) obj).bytes);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Arrays.hashCode(this.bytes);
    }

    @Override // java.lang.Object
    public final String toString() {
        return zzkw.zza(this.bytes);
    }

    public ByteArrayWrapper(byte[] source) {
        // The copy detaches the wrapper from the caller's array, so later writes there do not
        // change equality, hash or order. A null source fails here on source.length.
        this.bytes = Arrays.copyOf(source, source.length);
    }

    // Orders by length first, then byte by byte
    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        ByteArrayWrapper other = (ByteArrayWrapper) obj;
        byte[] ownBytes = this.bytes;
        int length = ownBytes.length;
        byte[] otherBytes = other.bytes;
        int otherLength = otherBytes.length;
        if (length != otherLength) {
            // Both lengths are non-negative, so this subtraction cannot overflow; a 3-byte array
            // sorts before a 4-byte one (3 - 4 = -1).
            return length - otherLength;
        }
        for (int i = 0; i < this.bytes.length; i++) {
            byte left = ownBytes[i];
            byte right = otherBytes[i];
            if (left != right) {
                // Java bytes are signed, so 0x80 (-128) sorts before 0x01 (1): -128 - 1 = -127.
                return left - right;
            }
        }
        return 0;
    }
}
