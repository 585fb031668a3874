// Stand-in for a Firebase Auth internal (auth.internal.ServiceHolder): only what app.dispatch uses.
package auth.internal;

public class ServiceHolder {
  public Listener listener;

  public interface Listener {
    void zze();
  }
}
