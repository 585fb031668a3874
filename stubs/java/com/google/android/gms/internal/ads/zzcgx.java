// Stand-in for an AdMob internal (zzcgx): only what app.dispatch calls.
package com.google.android.gms.internal.ads;

public interface zzcgx {
  void zza(String value);
}
