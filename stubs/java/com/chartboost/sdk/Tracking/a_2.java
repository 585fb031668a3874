// Stand-in for a Chartboost SDK internal tracking event (Tracking.a_2): only the constructor.
package com.chartboost.sdk.Tracking;

public class a_2 {
  public a_2(String name, String message, String adType, String location) {}
}
