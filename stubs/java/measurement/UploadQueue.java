// Stand-in for a measurement internal upload component (measurement.UploadQueue): only what app.dispatch calls.
package measurement;

import com.google.android.gms.measurement.internal.zzko;

public class UploadQueue {
  public UploadQueue(zzko manager) {}

  public void zzY() {}
}
