/*
 * Records suppressed throwables in a concurrent map keyed by weak references to the primary
 * throwable, so a primary is not kept alive only by its entry. Lookups build a key with no queue.
 * Stored keys are registered with the cache's reference queue, and each call first polls that
 * queue and removes the keys of collected throwables.
 */
package auth.internal;

import androidx.appcompat.widget.x_2;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentSuppressionStrategy extends SuppressionStrategy {
    public final x_2 suppressedCache;

    public ConcurrentSuppressionStrategy() {
        super(0);
        this.suppressedCache = new x_2(14, null);
    }

    @Override // auth.internal.SuppressionStrategy
    public final void addSuppressed(Throwable throwable, Throwable suppressed) {
        List list;
        // A throwable suppressing itself skips this block and reaches the IllegalArgumentException
        // below, with the suppressed throwable as its cause.
        if (suppressed != throwable) {
            x_2 cache = this.suppressedCache;
            // Drop entries whose throwables have been garbage collected
            while (true) {
                Reference reference = ((ReferenceQueue) cache.e).poll();
                if (reference == null) {
                    break;
                }
                ((ConcurrentHashMap) cache.d).remove(reference);
            }
            // The lookup key is thrown away, so it needs no queue. ThrowableWeakReference compares
            // identity hash and referent, so it still matches the stored key for the same
            // throwable.
            list = (List) ((ConcurrentHashMap) cache.d).get(new ThrowableWeakReference(throwable, null));
            if (list == null) {
                // putIfAbsent settles races between threads. If another thread stored a list
                // first, that list is used and the new Vector is dropped, so no suppressed
                // throwable is lost. Vector synchronizes add, so threads that share one list can
                // append at the same time.
                List existing = (List) ((ConcurrentHashMap) cache.d).putIfAbsent(new ThrowableWeakReference(throwable, (ReferenceQueue) cache.e), (list = new Vector(2)));
                if (existing != null) {
                    list = existing;
                }
            }
            list.add(suppressed);
            return;
        }
        throw new IllegalArgumentException("Self suppression is not allowed.", suppressed);
    }

    // Not supported by this strategy
    @Override
    public final int encodeBytes(int state, byte[] bytes, int offset, int limit) {
        throw new AbstractMethodError();
    }

    // Not supported by this strategy
    @Override
    public final int encodeUtf8(CharSequence charSequence, byte[] bytes, int offset, int length) {
        throw new AbstractMethodError();
    }

    // Not supported by this strategy
    @Override
    public final String decodeString(byte[] bytes, int offset, int length) {
        throw new AbstractMethodError();
    }
}
