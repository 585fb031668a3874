package tasks;

import callbacks.FailureDispatchRunnable;

import java.util.concurrent.Executor;

/**
 * A wrapper class that implements CompletionCallback to listen for task completion and failure. It
 * uses an executor to dispatch the OnFailureListener when the task does not complete successfully.
 *
 * @param <ResultT> The type of the result the task produces.
 */
public final class FailureListenerWrapper<ResultT> implements CompletionCallback<ResultT> {
    public final Object lock = new Object();
    public final Executor executor;
    public final OnFailureListener listener;

    /**
     * Handles the task completion logic.
     *
     * @param task The task that has completed.
     */
    @Override
    public final void onComplete(Task task) {
        // Only unsuccessful tasks are dispatched; a successful one produces no call.
        if (!task.isSuccessful()) {
            synchronized (lock) {
                // The check is made under the lock and execute runs outside it, so a slow executor
                // cannot hold it.
                if (listener == null) return;
            }
            executor.execute(new FailureDispatchRunnable(this, task));
        }
    }

    /**
     * Constructs a FailureListenerWrapper with a specified executor and listener.
     *
     * @param executor The executor for dispatching the failure listener.
     * @param listener The OnFailureListener to be dispatched on task failure.
     */
    public FailureListenerWrapper(Executor executor, OnFailureListener listener) {
        this.executor = executor;
        this.listener = listener;
    }
}
