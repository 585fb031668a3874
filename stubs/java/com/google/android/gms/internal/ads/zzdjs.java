// Stand-in for an AdMob internal component builder (zzdjs): the setters and build method ads.cache.BidResponse implements.
package com.google.android.gms.internal.ads;

public interface zzdjs extends zzdal {
  zzdjs zzb(zzejb value);

  zzdjs zzc(zzdap value);

  zzdjs zzd(zzdgi value);

  zzdjt zzf();
}
