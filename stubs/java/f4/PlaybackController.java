// Stand-in for an AdMob internal player (f4.PlaybackController, ExoPlayer-style): only what app.dispatch uses.
package f4;

import com.google.android.gms.internal.ads.zzadv;
import com.google.android.gms.internal.ads.zzmv;
import java.util.ArrayList;
import java.util.List;

public class PlaybackController {
  public int pendingOperationAcks;
  public boolean pendingDiscontinuity;
  public int pendingDiscontinuityReason;
  public int pendingPlayWhenReadyChangeReason;
  public int maskingWindowIndex;
  public long maskingWindowPositionMs;
  public MediaPeriodInfo playbackInfo;
  public final List<SourceHolder> mediaSourceHolders = new ArrayList<>();

  public long periodPositionToWindowPosition(zzmv timeline, zzadv periodId, long positionUs) {
    // This returns positionUs unchanged, whereas ExoPlayer's version adds the period's offset
    // within its window.
    return positionUs;
  }

  public void updatePlaybackInfo(MediaPeriodInfo info, int changeReason, int playWhenReadyReason, boolean seekProcessed,
      boolean positionDiscontinuity, int discontinuityReason, long discontinuityPositionUs, int ignoreIndex) {}

  public static class SourceHolder {
    public zzmv timeline;
  }
}
