// Stand-in for a desugar-runtime internal weak identity map (androidx.appcompat.widget.x_2, an obfuscated name, not an
// AppCompat class): the map d and its reference queue e, as auth.internal.ConcurrentSuppressionStrategy uses them.
package androidx.appcompat.widget;

import java.lang.ref.ReferenceQueue;
import java.util.concurrent.ConcurrentHashMap;

public final class x_2 {
  public final Object d = new ConcurrentHashMap<>(16, 0.75f, 10);
  public final Object e = new ReferenceQueue<>();

  public x_2(int kind, Object unused) {}
}
