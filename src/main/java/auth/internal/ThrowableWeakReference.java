/*
 * Weak reference to a throwable, used as a map key. The hash is the throwable's identity hash,
 * captured at construction so it stays stable after the referent is cleared.
 */
package auth.internal;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class ThrowableWeakReference extends WeakReference<Throwable> {
    public final int identityHash;

    public ThrowableWeakReference(Throwable throwable, ReferenceQueue<Throwable> referenceQueue) {
        super(throwable, referenceQueue);
        this.identityHash = System.identityHashCode(throwable);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Only exact ThrowableWeakReference instances can be equal; a subclass instance never
        // matches.
        if (obj != null && obj.getClass() == ThrowableWeakReference.class) {
            if (this == obj) {
                // The same instance is equal even after its referent is cleared, which lets a key
                // polled from the queue still remove its map entry.
                return true;
            }
            ThrowableWeakReference throwableWeakReference = (ThrowableWeakReference) obj;
            // Referents are compared by identity, not equals, so two equal-valued but distinct
            // throwables map to different keys.
            return this.identityHash == throwableWeakReference.identityHash && get() == throwableWeakReference.get();
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.identityHash;
    }
}
