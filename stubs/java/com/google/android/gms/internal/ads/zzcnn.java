// Stand-in for an AdMob internal (zzcnn, a video host): only the field app.dispatch uses.
package com.google.android.gms.internal.ads;

public class zzcnn {
  public zzciz c;

  public void zzc(zzbiv delegate) {}
}
