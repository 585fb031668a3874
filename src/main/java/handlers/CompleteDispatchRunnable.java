package handlers;

import tasks.OnCompleteListener;
import tasks.SuccessListener;
import tasks.SuccessListenerWrapper;
import tasks.Task;

/**
 * Runs a SuccessListenerWrapper's listener for a completed task: a success listener (mode 0) gets
 * the task, a complete listener gets the task's result. The listener is read and called under the
 * wrapper's lock; a null listener drops the call.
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
      if (wrapper.listener == null) return;
      if (wrapper.mode == 0) {
        ((SuccessListener<ResultT>) wrapper.listener).onSuccess(task);
      } else {
        ((OnCompleteListener<ResultT>) wrapper.listener).onComplete(task.getResult());
      }
    }
  }
}
