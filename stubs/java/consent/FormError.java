// Stand-in for the UMP SDK's FormError: why a consent info update failed.
package consent;

public class FormError {
  /**
   * There is no getErrorCode here, unlike UMP's FormError.
   */
  private final int errorCode;
  private final String message;

  public FormError(int errorCode, String message) {
    this.errorCode = errorCode;
    this.message = message;
  }

  public String getMessage() {
    return message;
  }
}
