// Stand-in for an AdMob internal (support.AdLoadNotifier, notifies an ad loader's listener): only what app.dispatch reads.
package support;

import android.os.RemoteException;

public class AdLoadNotifier {
  public Loader loader;

  public static class Loader {
    public Listener listener;
  }

  public interface Listener {
    void zzc(int errorCode) throws RemoteException;
  }
}
