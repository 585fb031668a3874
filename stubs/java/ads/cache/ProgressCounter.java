// Stand-in for a Chartboost SDK internal download counter (ads.cache.ProgressCounter): only what ads.cache.CallbackRunnable uses.
package ads.cache;

public class ProgressCounter {
  public double count;
  public double total;

  public void onProgress() {}

  public void onComplete() {}
}
