// Stand-in for a measurement internal delayed task (measurement.DelayedRunnable): only what app.dispatch uses.
package measurement;

public class DelayedRunnable {
  public long scheduledTime;

  public void execute() {}
}
