// Stand-in for a Play asset delivery internal lazy value (deps.LazyValue): resolves its provider on first get.
package deps;

public class LazyValue {
  private final DependencyProvider<?> provider;
  private Object value;

  public LazyValue(DependencyProvider<?> provider) {
    this.provider = provider;
  }

  public synchronized Object get() {
    if (value == null) {
      value = provider.zza_4();
    }
    return value;
  }
}
