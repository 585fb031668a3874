// Stand-in for a Crashlytics internal constant (app.files.TextColorHelper): the length of the file-name prefix
// that FilePrefixComparator orders by.
package app.files;

public final class TextColorHelper {
  public static final int PREFIX_LENGTH = 10;
}
