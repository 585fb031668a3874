// Stand-in for a library-internal registry (registry.ContextBoundRegistry): only the constructor app.dispatch calls.
package registry;

import android.content.Context;

public class ContextBoundRegistry {
  public ContextBoundRegistry(Context context, RegistryFactory factory) {}
}
