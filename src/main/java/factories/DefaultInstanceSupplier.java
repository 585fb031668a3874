package factories;

import providers.InstanceProvider;

/**
 * A supplier that creates new instances of `DefaultInstance`.
 */
public final class DefaultInstanceSupplier implements InstanceProvider {

    /**
     * Holder class for the singleton instance of `DefaultInstanceSupplier`.
     */
    public static final class Holder {
        /**
         * The JVM initializes Holder on first access, so the shared supplier is created lazily and
         * only once.
         */
        public static final DefaultInstanceSupplier INSTANCE = new DefaultInstanceSupplier();
    }

    /**
     * Creates a new instance of `DefaultInstance`.
     *
     * @return a new `DefaultInstance` object.
     */
    @Override
    public Object get() {
        // Each call returns a new object; only the supplier is shared.
        return new DefaultInstance();
    }
}
