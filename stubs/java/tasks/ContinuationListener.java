// Stand-in for play-services-tasks' internal continueWithTask listener (tasks.ContinuationListener): only what app.dispatch uses.
package tasks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;

public class ContinuationListener implements OnSuccessListener<Object>, OnFailureListener, OnCanceledListener {
  public Continuation<Object, Object> continuation;
  public TaskCompletionSource<Object> completion;

  /**
   * All three callbacks are empty here; the library's versions pass each outcome on to the
   * completion source.
   */
  @Override
  public void onSuccess(Object result) {}

  @Override
  public void onFailure(Exception e) {}

  @Override
  public void onCanceled() {}
}
