package factories;

import providers.InstanceProvider;

/**
 * A supplier that creates new instances of SecondInstance.
 */
public final class SecondInstanceSupplier implements InstanceProvider {
    /**
     * Holder class for the singleton instance of SecondInstanceSupplier.
     */
    public static final class Holder {
        /**
         * The JVM initializes Holder on first access, so the shared supplier is created lazily and
         * only once.
         */
        public static final SecondInstanceSupplier INSTANCE = new SecondInstanceSupplier();
    }

    /**
     * Returns a new instance of SecondInstance.
     *
     * @return a new SecondInstance object
     */
    @Override
    public Object get() {
        // Each call returns a new object; only the supplier is shared.
        return new SecondInstance();
    }
}
