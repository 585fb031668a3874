/*
 * Probes once, at class load, for libcore.io.Memory and for Robolectric. It reports memory access
 * as supported only when the first is present and the second absent.
 */
package auth.internal;

public final class MemoryAccessSupport {
    public static final Class<?> memoryClass;
    public static final boolean robolectricPresent;

    static {
        Class robolectric = null;
        Class memory = null;
        // Catching Throwable also covers linkage errors, so a failed lookup leaves the class null
        // instead of failing static initialization.
        try {
            memory = Class.forName("libcore.io.Memory");
        } catch (Throwable e) {
            // class not available on this runtime
        }
        memoryClass = memory;
        try {
            robolectric = Class.forName("org.robolectric.Robolectric");
        } catch (Throwable e) {
            // not running under Robolectric
        }
        robolectricPresent = robolectric != null;
    }

    public static boolean isMemoryAccessSupported() {
        Class<?> cls = memoryClass;
        if (cls != null) {
            return !robolectricPresent;
        }
        return false;
    }
}
