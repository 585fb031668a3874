// Stand-in for a Firebase Auth internal (errors.StatusMapper, maps an error message to a Status): only what app.dispatch calls.
package errors;

import com.google.android.gms.common.api.Status;

public final class StatusMapper {
  public static Status fromMessage(String message) {
    return new Status(17499, message);
  }
}
