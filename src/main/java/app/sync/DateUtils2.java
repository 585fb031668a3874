/*
 * Gives wall-clock time offset by a unit and an amount; now(TimeUnit.HOURS, 1) is the current
 * millis plus 3,600,000.
 */
package app.sync;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class DateUtils2 {
  /**
   * The current time shifted by the given amount, used as the stamp of a sync.
   */
  public static Date now(TimeUnit unit, long amount) {
    return new Date(System.currentTimeMillis() + unit.toMillis(amount));
  }
}
