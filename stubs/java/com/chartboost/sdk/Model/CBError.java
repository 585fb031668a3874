// Stand-in for a Chartboost SDK internal (Model.CBError, an SDK error): its error type b and the impression errors ads.cache uses.
package com.chartboost.sdk.Model;

public class CBError {
  public Object b;

  public enum CBImpressionError { INTERNAL, INTERNET_UNAVAILABLE, NO_AD_FOUND, NETWORK_FAILURE }
}
