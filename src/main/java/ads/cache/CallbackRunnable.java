/*
 * A single Runnable with two behaviours fixed by its constructor: kind 0 advances a
 * ProgressCounter, and kind 1 selects "World" on a ManagerRoundsFragment.
 */
package ads.cache;

import com.miravex.sat28tech.footballalmanac.UI.Round.ManagerRoundsFragment;

public final class CallbackRunnable implements Runnable {
  public final int kind;

  public final Object target;

  public CallbackRunnable(ProgressCounter progressCounter) {
    this.kind = 0;
    this.target = progressCounter;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 0:
        {
          ProgressCounter progressCounter = (ProgressCounter) this.target;
          // With total 3, the first two runs call onProgress and the third calls onComplete.
          progressCounter.count += 1.0;
          if (progressCounter.count >= progressCounter.total) {
            progressCounter.onComplete();
          } else {
            progressCounter.onProgress();
          }
          return;
        }
      // Only kind 1 reaches this branch.
      default:
        {
          ManagerRoundsFragment managerRoundsFragment = (ManagerRoundsFragment) this.target;
          managerRoundsFragment.selectCountry("World");
          return;
        }
    }
  }

  public CallbackRunnable(ManagerRoundsFragment managerRoundsFragment) {
    this.kind = 1;
    this.target = managerRoundsFragment;
  }
}
