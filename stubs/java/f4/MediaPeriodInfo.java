// Stand-in for an AdMob internal playback info (f4.MediaPeriodInfo, ExoPlayer-style): only the fields app.dispatch reads.
package f4;

import com.google.android.gms.internal.ads.zzadv;
import com.google.android.gms.internal.ads.zzmv;

public class MediaPeriodInfo {
  public zzmv timeline;
  public zzadv periodId;
  public long startPositionUs;
  public long positionUs;
}
