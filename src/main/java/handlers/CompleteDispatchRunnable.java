/*
 * Keeps the wrapper and the task and looks up the listener only when run, so a listener cleared
 * earlier is not called.
 */
package handlers;

import tasks.OnCompleteListener;
import tasks.SuccessListenerWrapper;
import tasks.Task;

/**
 * Runs a SuccessListenerWrapper's complete listener with the result of a task that completed
 * successfully. The listener is read and called under the wrapper's lock; a null listener drops
 * the call.
 *
 * @param <ResultT> The type of the result the task produces.
 */
public final class CompleteDispatchRunnable<ResultT> implements Runnable {
  public final SuccessListenerWrapper<ResultT> wrapper;
  public final Task<ResultT> task;

  public CompleteDispatchRunnable(SuccessListenerWrapper<ResultT> wrapper, Task<ResultT> task) {
    this.wrapper = wrapper;
    this.task = task;
  }

  @Override
  public void run() {
    synchronized (wrapper.lock) {
      // The listener is cast to OnCompleteListener, so only a wrapper holding one may be given
      // here; the result is read from the task at run time.
      if (wrapper.listener == null) return;
      ((OnCompleteListener<ResultT>) wrapper.listener).onComplete(task.getResult());
    }
  }
}
