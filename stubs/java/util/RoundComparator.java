// Stand-in for a Play asset delivery internal (pack status checks, util.RoundComparator): only what app.dispatch calls.
package util;

public final class RoundComparator {
  public static boolean isStale(int storedStatus, int newStatus) {
    return false;
  }

  public static boolean isTerminal(int status) {
    return false;
  }
}
