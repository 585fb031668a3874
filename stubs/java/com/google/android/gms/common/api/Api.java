// Stand-in for play-services-base's Api: only the nested builder type app.dispatch names.
package com.google.android.gms.common.api;

public final class Api {
  public abstract static class AbstractClientBuilder<T, O> {
  }
}
