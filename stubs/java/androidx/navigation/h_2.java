// Stand-in for an AdMob internal holder placed under the obfuscated name androidx.navigation.h_2 (no real androidx class): only the field app.dispatch uses.
package androidx.navigation;

public class h_2 {
  public Object f;
}
