// Stand-in for a Play asset delivery internal (bundle key names, auth.internal.KeyNameFormatter): only what app.dispatch calls.
package auth.internal;

public final class KeyNameFormatter {
  public static String forPack(String key, String packName) {
    return key + ":" + packName;
  }

  public static String forSlice(String key, String packName, String sliceId) {
    return key + ":" + packName + ":" + sliceId;
  }
}
