// Stand-in for a Chartboost SDK internal ad (Model.a_2): only the fields ads.cache.ViewAnimator reads.
package com.chartboost.sdk.Model;

import ads.cache.AdRootLayout;

public class a_2 {
  public int a;
  public Orientation q;
  public AdRootLayout x;

  public static class Orientation {
    public int b;
  }
}
