// Stand-in for an AdMob internal runnable (app.dispatch.EmptyResultTask): only the constructor; it does nothing.
package app.dispatch;

import com.google.android.gms.internal.ads.zzfqa;

public class EmptyResultTask implements Runnable {
  public EmptyResultTask(zzfqa callback) {}

  @Override
  public void run() {}
}
