// Stand-in for play-services-base's API call tracker (zaaa): only the map app.dispatch uses.
package com.google.android.gms.common.api.internal;

import java.util.Map;
import java.util.WeakHashMap;

public class zaaa {
  public final Map<Object, Boolean> b = new WeakHashMap<>();
}
