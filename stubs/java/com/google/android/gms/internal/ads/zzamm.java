// Stand-in for an AdMob internal (zzamm): only the field app.dispatch reads.
package com.google.android.gms.internal.ads;

public class zzamm {
  public zzamn b;
}
