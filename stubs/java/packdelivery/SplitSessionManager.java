// Stand-in for a Play asset delivery internal (packdelivery.SplitSessionManager): only what app.dispatch uses.
package packdelivery;

import android.os.Bundle;
import deps.DependencyProvider;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SplitSessionManager {
  public static final Logger logger = new Logger();
  public final Map<Integer, SessionState> sessions = new HashMap<>();
  public DependencyProvider<PackService> serviceProvider;
  public CompletionListener completionListener;

  public static String getPackName(Bundle bundle) {
    return null;
  }

  public SessionState getSession(int sessionId) {
    return sessions.get(sessionId);
  }

  public void runLocked(SessionRetryTask task) {}

  public static class Logger {
    public void log(String format, Object... args) {}
  }

  public interface PackService {
    void notifySessionCompleted(int sessionId, String packName);

    void zzi(int sessionId);

    void zze(List<String> packNames);
  }

  public interface CompletionListener {
    void onPackFinished(String packName);
  }
}
