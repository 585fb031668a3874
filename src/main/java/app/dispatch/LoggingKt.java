/*
 * Passes message to zza on service.zzat().zze(), without checking or returning anything.
 */
package app.dispatch;

import com.google.android.gms.measurement.internal.zzfw;

public final class LoggingKt {
    public static void logMessage(zzfw service, String message) {
        service.zzat().zze().zza(message);
    }
}
