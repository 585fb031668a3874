// Stand-in for a Play asset delivery internal (deps.LazyProviders): only what app.dispatch calls.
package deps;

public final class LazyProviders {
  public static LazyValue lazy(DependencyProvider<?> provider) {
    return new LazyValue(provider);
  }
}
