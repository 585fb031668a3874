// Stand-in for an AdMob internal media period (support.SparseCallbackList, ExoPlayer-style): only what app.dispatch calls.
package support;

import android.util.SparseArray;
import com.google.android.gms.internal.ads.zzank;
import com.google.android.gms.internal.ads.zzata;
import com.google.android.gms.internal.ads.zzatc;

public class SparseCallbackList {
  public boolean released;
  public boolean prepared;
  public boolean sourceReady;
  public boolean hasMediaTrack;
  public boolean[] mediaTrackFlags;
  public boolean[] trackStates;
  public long duration;
  public zzatc trackGroups;
  public Source source;
  public final SparseArray<SampleQueue> queues = new SparseArray<>();
  public Condition condition;
  public Listener listener;
  public Callback callback;

  public interface Source {
    boolean zza();
    long zzb();
  }

  public interface SampleQueue {
    zzank zzi();
  }

  public interface Condition {
    void zzb();
  }

  public interface Listener {
    void zzi(zzata timeline, Object manifest);
  }

  public interface Callback {
    void zzbp(SparseCallbackList period);
  }
}
