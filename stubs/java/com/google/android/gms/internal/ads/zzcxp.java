// Stand-in for an AdMob internal (zzcxp, a signal result): only the field app.dispatch reads.
package com.google.android.gms.internal.ads;

import java.util.List;

public class zzcxp {
  public List<?> zza;
}
