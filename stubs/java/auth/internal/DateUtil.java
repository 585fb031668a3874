// Stand-in for a protobuf internal holder of the message class (auth.internal.DateUtil): only messageClass.
package auth.internal;

public final class DateUtil {
  public static Class<?> messageClass;
}
