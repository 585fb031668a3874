// Stand-in for a Chartboost SDK internal runnable (ads.cache.FinishTask): only the constructor; it does nothing.
package ads.cache;

public class FinishTask implements Runnable {
  public FinishTask(Completion completion, boolean waitForAll, int elapsedMs, int attempts) {}

  @Override
  public void run() {}
}
