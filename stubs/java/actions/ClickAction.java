// Stand-in for an AdMob internal runnable (actions.ClickAction, a debug-signal step): only the constructor; it does nothing.
package actions;

import com.google.android.gms.ads.internal.util.zzau;

public class ClickAction implements Runnable {
  public ClickAction(zzau request, int step) {}

  @Override
  public void run() {}
}
