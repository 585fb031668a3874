// Stand-in for a Play asset delivery internal (packdelivery.SessionRetryTask): only the constructor app.dispatch calls.
package packdelivery;

public class SessionRetryTask {
  public SessionRetryTask(SplitSessionManager manager, int sessionId, int attempt) {}
}
