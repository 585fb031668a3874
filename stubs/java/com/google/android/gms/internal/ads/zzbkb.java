// Stand-in for an AdMob internal (zzbkb, CSI report parameters): only what app.dispatch calls.
package com.google.android.gms.internal.ads;

public interface zzbkb {
  String zza();
}
