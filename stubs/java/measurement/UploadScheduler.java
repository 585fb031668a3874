// Stand-in for a measurement internal upload component (measurement.UploadScheduler): only what app.dispatch calls.
package measurement;

import com.google.android.gms.measurement.internal.zzko;

public class UploadScheduler {
  public UploadScheduler(zzko manager) {}

  public void zzY() {}
}
