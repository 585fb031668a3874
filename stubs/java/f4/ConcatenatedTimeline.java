// Stand-in for an AdMob internal timeline (f4.ConcatenatedTimeline, ExoPlayer-style): only the field app.dispatch reads.
package f4;

import com.google.android.gms.internal.ads.zzmv;

public class ConcatenatedTimeline extends zzmv {
  public zzmv[] timelines = new zzmv[0];
}
