// Stand-in for an AdMob internal (zzeeo, a web view loader): only what app.dispatch uses.
package com.google.android.gms.internal.ads;

public class zzeeo {
  public Holder d;

  public static class Holder {
    public zzbiv zza;
  }
}
