// Stand-in for an AdMob internal (zzedq, an adapter wrapper): only the field app.dispatch reads.
package com.google.android.gms.internal.ads;

public class zzedq {
  public Object zzb;
}
