// Stand-in for an AdMob internal component (components.AdComponent): only the constructor ads.cache.BidResponse calls.
package components;

import com.google.android.gms.internal.ads.zzcra;
import com.google.android.gms.internal.ads.zzcyn;
import com.google.android.gms.internal.ads.zzczx;
import com.google.android.gms.internal.ads.zzdap;
import com.google.android.gms.internal.ads.zzdgi;
import com.google.android.gms.internal.ads.zzdjt;
import com.google.android.gms.internal.ads.zzdvh;
import com.google.android.gms.internal.ads.zzejb;
import com.google.android.gms.internal.ads.zzevd;
import com.google.android.gms.internal.ads.zzewb;
import com.google.android.gms.internal.ads.zzezu;
import com.google.android.gms.internal.ads.zzezy;

/**
 * The constructor keeps none of its twelve arguments.
 */
public class AdComponent implements zzdjt {
  public AdComponent(zzcra a, zzcyn b, zzezu c, zzczx d, zzdvh e, zzdgi f, zzdap g, zzezy h, zzejb i, Object j,
                     zzewb k, zzevd l) {}
}
