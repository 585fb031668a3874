// Stand-in for a task library internal (completion.CompletionListener): only what app.dispatch calls.
package completion;

public interface CompletionListener {
  void onComplete(PendingTask task);
}
