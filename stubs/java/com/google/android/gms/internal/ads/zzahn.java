// Stand-in for an AdMob internal (zzahn, a byte-array data source): only the constructor app.dispatch calls.
package com.google.android.gms.internal.ads;

public class zzahn {
  public zzahn(byte[] data) {}
}
