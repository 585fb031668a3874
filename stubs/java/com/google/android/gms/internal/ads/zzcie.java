// Stand-in for an AdMob internal (zzcie, the ad video view): only the fields app.dispatch uses.
package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Map;

public class zzcie {
  public static final Map<Integer, String> s = new HashMap<>();
  public zzcif p;
  public boolean q;
  public Integer r;
  public zzciz c;
}
