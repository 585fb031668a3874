// Stand-in for an AdMob internal (zzcuc, an active-view tracker): only the field app.dispatch reads.
package com.google.android.gms.internal.ads;

public class zzcuc {
  public zzcmr c;
}
