// Stand-in for an AdMob internal (ads.SparseCallbackList, a loader with its error callback): only what app.dispatch uses.
package ads;

import java.io.IOException;

public class SparseCallbackList {
  public Callback callback;

  public interface Callback {
    void zzi(IOException error);
  }
}
