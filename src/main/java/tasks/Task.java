package tasks;

import com.google.android.gms.tasks.RuntimeExecutionException;

import java.util.concurrent.Executor;

/**
 * Final class representing an asynchronous operation that provides a result. It provides methods
 * to add success and complete listeners, retrieve the result or exception of the task, and check
 * if the task was successful. The task is completed either successfully with a result or with an
 * Exception describing the failure.
 *
 * @param <ResultT> The type of the result produced by the task.
 */
public final class Task<ResultT> {
    public final Object lock;
    public final AnalyticsTracker<ResultT> listeners;
    public boolean completed;
    public ResultT result;
    public Exception exception;

    {
        // Initializers run before any constructor body, so lock and listeners are never null.
        lock = new Object();
        // The no-arg constructor makes the kind 0 listener queue.
        listeners = new AnalyticsTracker<>();
    }

    /**
     * Adds a success listener. If the task has already been completed, the listeners are
     * dispatched right away.
     *
     * @param listener The success listener to add.
     * @return This Task instance.
     */
    public final Task addOnSuccessListener(SuccessListener<ResultT> listener) {
        // Success listeners always run on the shared background executor; callers cannot choose.
        Executor executor = TaskExecutors.backgroundExecutor;
        listeners.addListener(new SuccessListenerWrapper<ResultT>(executor, listener));
        // This runs at once if the task already completed; otherwise the listener waits for
        // setResult or setException to dispatch.
        notifyIfComplete();
        return this;
    }

    /**
     * Adds a complete listener. If the task has already been completed, the listeners are
     * dispatched right away.
     *
     * @param executor The executor to use for invoking the listener.
     * @param listener The complete listener to add.
     * @return This Task instance.
     */
    public final Task addOnCompleteListener(
            Executor executor, OnCompleteListener<? super ResultT> listener
    ) {
        listeners.addListener(new SuccessListenerWrapper<ResultT>(executor, listener));
        notifyIfComplete();
        return this;
    }

    /**
     * Retrieves the result of the task, if completed successfully. If the task is not complete, an
     * IllegalStateException is thrown. If the task completed with an Exception, a
     * RuntimeExecutionException is thrown.
     *
     * @return The result of the task.
     * @throws IllegalStateException If called before the task is complete.
     */
    public final ResultT getResult() {
        ResultT result;
        synchronized (lock) {
            // An incomplete task has no result yet, so this throws instead of returning null.
            if (!completed) {
                throw new IllegalStateException("Task is not yet complete");
            }
            Exception failure = exception;
            if (failure != null) {
                // The stored failure is rethrown wrapped, so callers see an unchecked exception.
                throw new RuntimeExecutionException(failure);
            }
            result = this.result;
        }
        return result;
    }

    /**
     * Checks if the task was successful, i.e., completed without an exception.
     *
     * @return True if the task was successful; otherwise false.
     */
    public final boolean isSuccessful() {
        boolean successful = true;
        synchronized (lock) {
            // An incomplete task counts as unsuccessful.
            if (!completed || exception != null) {
                successful = false;
            }
        }
        return successful;
    }

    /**
     * Sets the task's exception and completes it. Throws an IllegalStateException if the task is already
     * complete.
     *
     * @param exception The exception to set.
     */
    public final void setException(Exception exception) {
        synchronized (lock) {
            // A second completion throws here, unlike TaskCompletionSource, which returns false.
            if (completed) {
                throw new IllegalStateException("Task is already complete");
            }
            completed = true;
            this.exception = exception;
        }
        // Dispatch happens outside the lock, so listeners calling getResult or isSuccessful do not
        // wait on it.
        listeners.dispatch(this);
    }

    /**
     * Sets the task's result and completes it. Throws an IllegalStateException if the task is already
     * complete.
     *
     * @param result The result to set.
     */
    public final void setResult(ResultT result) {
        synchronized (lock) {
            if (completed) {
                throw new IllegalStateException("Task is already complete");
            }
            completed = true;
            this.result = result;
        }
        listeners.dispatch(this);
    }

    /**
     * Notifies the listeners if the task is complete.
     */
    public final void notifyIfComplete() {
        synchronized (lock) {
            // A dispatch racing setResult's dispatch is harmless, since the tracker lets only one
            // loop run at a time.
            if (!completed) return;
        }
        listeners.dispatch(this);
    }
}
