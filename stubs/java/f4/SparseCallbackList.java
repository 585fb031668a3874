// Stand-in for an AdMob internal callback list (f4.SparseCallbackList): only what app.dispatch uses.
package f4;

import android.util.SparseArray;

public class SparseCallbackList {
  public final SparseArray<Entry> entries = new SparseArray<>();

  public interface Entry {
    void zzg();
  }
}
