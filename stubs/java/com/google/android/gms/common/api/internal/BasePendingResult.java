// Stand-in for play-services-base's BasePendingResult: only the static flag app.dispatch sets.
package com.google.android.gms.common.api.internal;

public abstract class BasePendingResult {
  public static final ThreadLocal<Boolean> n = new ThreadLocal<>();
}
