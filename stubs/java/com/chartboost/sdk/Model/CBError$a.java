// Stand-in for the Chartboost SDK's compiler-made switch map on CBError's error types (Model.CBError$a): error type ordinal
// to case number.
package com.chartboost.sdk.Model;

public final class CBError$a {
  public static final int[] $SwitchMap$com$chartboost$sdk$Model$CBError$b_2 = {1, 2, 3, 4, 5};
}
