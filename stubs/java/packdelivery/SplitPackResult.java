// Stand-in for a Play asset delivery internal (packdelivery.SplitPackResult): only the constructor app.dispatch calls.
package packdelivery;

import deps.LazyValue;

public class SplitPackResult {
  public SplitPackResult(PackManager manager, LazyValue lazy) {}
}
