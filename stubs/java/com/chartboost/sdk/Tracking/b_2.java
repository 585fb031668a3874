// Stand-in for a Chartboost SDK internal tracking error event (Tracking.b_2): only the constructor.
package com.chartboost.sdk.Tracking;

public class b_2 {
  public b_2(String name, Object errorType, String adType, String location) {}
}
