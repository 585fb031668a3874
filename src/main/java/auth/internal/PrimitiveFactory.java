/*
 * Contract for obtaining zzan primitives for a requested class or a default one, and for reporting
 * key classes and supported primitive classes.
 */
package auth.internal;

import com.google.android.gms.internal.firebase_auth_api.zzan;

import java.security.GeneralSecurityException;
import java.util.Set;

public interface PrimitiveFactory {
    <P> zzan<P> getPrimitive(Class<P> cls) throws GeneralSecurityException;

    zzan<?> getPrimitiveAny();

    Class<?> getKeyFormatClass();

    Class<?> getKeyManagerClass();

    Set<Class<?>> getSupportedPrimitiveClasses();
}
