// Stand-in for an AdMob internal (zzdka, a show failure): only the constructor app.dispatch calls.
package com.google.android.gms.internal.ads;

public class zzdka extends Exception {
  public zzdka(Throwable cause) {
    super(cause);
  }
}
