// Stand-in for an AdMob internal event buffer (support.EventBuffer): only what app.dispatch uses.
package support;

import java.util.ArrayDeque;
import java.util.Queue;

public class EventBuffer {
  public final Queue<Object> pending = new ArrayDeque<>();
  public Sink sink;

  public interface Sink {
    void zza(Object event);
  }
}
