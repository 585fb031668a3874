package auth.internal;

/**
 * Drops suppressed throwables. Nothing is recorded, and self suppression is not rejected.
 */
public final class NoopSuppressionStrategy extends SuppressionStrategy {
    public NoopSuppressionStrategy() {
        super(0);
    }

    /**
     * Accepts any pair, including a throwable suppressing itself, and records nothing.
     */
    @Override // auth.internal.SuppressionStrategy
    public final void addSuppressed(Throwable throwable, Throwable suppressed) {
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
