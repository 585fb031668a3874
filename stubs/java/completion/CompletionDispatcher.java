// Stand-in for a task library internal (completion.CompletionDispatcher, a complete-listener holder): only the fields app.dispatch uses.
package completion;

public class CompletionDispatcher {
  public final Object lock = new Object();
  public Object listener;
}
