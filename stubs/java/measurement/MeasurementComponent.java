// Stand-in for a measurement internal (measurement.MeasurementComponent): only what app.dispatch calls.
package measurement;

public class MeasurementComponent {
  public void zzas() {}

  public Worker zzau() {
    return new Worker();
  }

  public static class Worker {
    public void zzh(Runnable task) {}
  }
}
