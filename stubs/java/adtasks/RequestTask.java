// Stand-in for an AdMob internal runnable (adtasks.RequestTask): only the constructor; it does nothing.
package adtasks;

import com.google.android.gms.internal.ads.zzchj;
import com.google.android.gms.internal.ads.zzdww;

public class RequestTask implements Runnable {
  public RequestTask(zzdww service, zzchj result) {}

  @Override
  public void run() {}
}
