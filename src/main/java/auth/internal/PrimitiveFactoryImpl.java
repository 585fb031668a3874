/*
 * Implements PrimitiveFactory over one zzbg key manager and one zzat key format. Each primitive
 * request builds a new zzbf from the pair and a class, and the class and set queries read from the
 * two held objects.
 */
package auth.internal;

import com.google.android.gms.internal.firebase_auth_api.zzan;
import com.google.android.gms.internal.firebase_auth_api.zzat;
import com.google.android.gms.internal.firebase_auth_api.zzbf;
import com.google.android.gms.internal.firebase_auth_api.zzbg;

import java.security.GeneralSecurityException;
import java.util.Set;

public final class PrimitiveFactoryImpl implements PrimitiveFactory {
    public final zzat keyFormat;
    public final zzbg keyManager;

    @Override
    public final <Q> zzan<Q> getPrimitive(Class<Q> cls) throws GeneralSecurityException {
        try {
            return new zzbf(this.keyManager, this.keyFormat, cls);
        } catch (IllegalArgumentException e) {
            throw new GeneralSecurityException("Primitive type not supported", e);
        }
    }

    @Override
    public final zzan<?> getPrimitiveAny() {
        // The default primitive uses keyManager.c as its class. Unlike getPrimitive, this path
        // does not translate an IllegalArgumentException from zzbf.
        return new zzbf(this.keyManager, this.keyFormat, this.keyManager.c);
    }

    @Override
    public final Set<Class<?>> getSupportedPrimitiveClasses() {
        return this.keyManager.zzg();
    }

    public PrimitiveFactoryImpl(zzbg keyManager, zzat keyFormat) {
        this.keyManager = keyManager;
        this.keyFormat = keyFormat;
    }

    @Override
    public final Class<?> getKeyManagerClass() {
        return this.keyManager.getClass();
    }

    @Override
    public final Class<?> getKeyFormatClass() {
        return this.keyFormat.getClass();
    }
}
