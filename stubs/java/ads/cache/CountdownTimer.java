// Stand-in for a Chartboost SDK internal timer (ads.cache.CountdownTimer, the base of WeakCallbackTimer): the constructor
// and the onFinish() it calls when the delay is over.
package ads.cache;

public abstract class CountdownTimer {
  public final double delay;

  public CountdownTimer(double delay) {
    this.delay = delay;
  }

  public abstract void onFinish();
}
