// Stand-in for an AdMob internal (zzcmh): only the constant app.dispatch reads.
package com.google.android.gms.internal.ads;

public final class zzcmh {
  public static int zzc;
}
