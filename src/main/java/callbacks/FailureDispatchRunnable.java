/*
 * Deferred failure callback that keeps the wrapper and the failed task and reads the listener only
 * when run, so a listener cleared before then is not called.
 */
package callbacks;

import tasks.FailureListenerWrapper;
import tasks.Task;

/**
 * Runs a FailureListenerWrapper's listener with the exception of a failed task. The listener is
 * read and called under the wrapper's lock; a null listener drops the call.
 *
 * @param <ResultT> The type of the result the task produces.
 */
public final class FailureDispatchRunnable<ResultT> implements Runnable {
  public final FailureListenerWrapper<ResultT> wrapper;
  public final Task<ResultT> task;

  public FailureDispatchRunnable(FailureListenerWrapper<ResultT> wrapper, Task<ResultT> task) {
    this.wrapper = wrapper;
    this.task = task;
  }

  @Override
  public void run() {
    synchronized (wrapper.lock) {
      if (wrapper.listener == null) return;
      // task.exception is read at run time, so the task must have failed before this runnable
      // runs.
      wrapper.listener.onFailure(task.exception);
    }
  }
}
