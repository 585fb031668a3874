// Stand-in for the legacy com.google.ads.AdRequest: only the ErrorCode type app.dispatch names.
package com.google.ads;

public class AdRequest {
  public enum ErrorCode {
  }
}
