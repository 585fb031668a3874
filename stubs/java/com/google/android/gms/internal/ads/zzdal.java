// Stand-in for an AdMob internal component builder (zzdal): the setters ads.cache.BidResponse implements.
package com.google.android.gms.internal.ads;

public interface zzdal {
  zzdal zzg(zzevd value);

  zzdal zzh(zzewb value);
}
