// Stand-in for an AdMob internal (zzfqe, future helpers): only what app.dispatch calls.
package com.google.android.gms.internal.ads;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public final class zzfqe {
  public static zzfqn zza(Object value) {
    return new zzfqn();
  }

  public static zzfqn zzg(zzfqn future, Class<? extends Throwable> type, Object fallback, Executor executor) {
    return future;
  }

  public static zzfqn zzi(zzfqn future, Object function, Executor executor) {
    return future;
  }

  public static void zzp(zzfqn future, Object callback, Executor executor) {}

  public static Object zzq(Future<?> future) throws ExecutionException {
    try {
      return future.get();
    } catch (InterruptedException e) {
      throw new ExecutionException(e);
    }
  }
}
