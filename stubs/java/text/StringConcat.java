// Stand-in for a compiler-generated string concatenation helper (text.StringConcat): only concat(capacity, text, number).
package text;

public final class StringConcat {
  public static String concat(int capacity, String text, int number) {
    return new StringBuilder(capacity).append(text).append(number).toString();
  }
}
