// Stand-in for play-services-base's TaskApiCall: only builder().run(call).build(), as auth/internal calls it.
package com.google.android.gms.common.api.internal;

public class TaskApiCall<A, ResultT> {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Ignores the call, so the built TaskApiCall never runs it.
     */
    public Builder run(Object call) {
      return this;
    }

    public <A, ResultT> TaskApiCall<A, ResultT> build() {
      // Never checks that run() was given, unlike the library.
      return new TaskApiCall<>();
    }
  }
}
