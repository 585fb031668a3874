// Stand-in for a measurement internal upload component (measurement.UploadNetwork): only the constructor app.dispatch calls.
package measurement;

import com.google.android.gms.measurement.internal.zzko;

public class UploadNetwork {
  public UploadNetwork(zzko manager) {}
}
