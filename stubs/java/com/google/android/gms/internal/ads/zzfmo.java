// Stand-in for an AdMob internal immutable map builder (zzfmo): zza(key, value) and zzc(), the map built.
package com.google.android.gms.internal.ads;

public class zzfmo<K, V> {
  private final zzfmp<K, V> map = new zzfmp<>();

  public zzfmo<K, V> zza(K key, V value) {
    map.put(key, value);
    return this;
  }

  public zzfmp<K, V> zzc() {
    return map;
  }
}
