// Stand-in for an AdMob internal immutable map (zzfmp): a map with zza(), the empty one.
package com.google.android.gms.internal.ads;

import java.util.HashMap;

public class zzfmp<K, V> extends HashMap<K, V> {
  public static <K, V> zzfmp<K, V> zza() {
    return new zzfmp<>();
  }
}
