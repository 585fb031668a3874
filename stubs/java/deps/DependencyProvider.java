// Stand-in for a Play asset delivery internal provider (deps.DependencyProvider): the method app.dispatch implements (renamed zza_4).
package deps;

public interface DependencyProvider<T> {
  T zza_4();
}
