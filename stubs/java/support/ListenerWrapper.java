// Stand-in for an AdMob internal (support.ListenerWrapper, holds a delegate): only the field app.dispatch reads.
package support;

public class ListenerWrapper {
  public Object delegate;
}
