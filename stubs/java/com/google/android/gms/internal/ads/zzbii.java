// Stand-in for an AdMob internal (zzbii): only the field app.dispatch reads.
package com.google.android.gms.internal.ads;

public class zzbii {
  public zzbrt c;
}
