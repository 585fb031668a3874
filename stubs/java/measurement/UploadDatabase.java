// Stand-in for a measurement internal upload component (measurement.UploadDatabase): only what app.dispatch calls.
package measurement;

import com.google.android.gms.measurement.internal.zzko;

public class UploadDatabase {
  public UploadDatabase(zzko manager) {}

  public void zzY() {}
}
