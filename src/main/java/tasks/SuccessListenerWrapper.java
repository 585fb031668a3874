package tasks;

import app.dispatch.DispatchRunnable2;

import handlers.CompleteDispatchRunnable;

import java.util.concurrent.Executor;

/**
 * A wrapper class that manages success and complete listeners for tasks. It implements
 * CompletionCallback and dispatches results using a provided executor.
 *
 * @param <ResultT> The type of the result the task produces.
 */
public final class SuccessListenerWrapper<ResultT> implements CompletionCallback<ResultT> {
    // Selects which listener type the wrapper holds: 0 success listener, 1 complete listener
    public final int mode;
    public final Executor executor;
    public final Object listener;
    /**
     * Each wrapper has its own lock, so wrappers never contend with each other.
     */
    public final Object lock;

    /**
     * Constructs a SuccessListenerWrapper with a success listener.
     *
     * @param executor The executor for dispatching the result.
     * @param listener The success listener.
     */
    public SuccessListenerWrapper(Executor executor, SuccessListener listener) {
        this.mode = 0; // Mode for success listener
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    /**
     * Handles the task completion logic based on the configured mode.
     *
     * @param task The task that has completed.
     */
    @Override
    public final void onComplete(Task task) {
        switch (mode) {
            case 0: // Success listener mode
                // The lock only guards the null check, so the executor never runs while it is
                // held.
                synchronized (lock) {
                    if (listener == null) return;
                }
                // The listener runs wherever the executor puts it, not necessarily on the
                // completing thread.
                executor.execute(new DispatchRunnable2(this, task));
                break;

            default: // Other modes (e.g., complete listener)
                // In this mode, nothing is dispatched for a task that failed or is not yet
                // complete.
                if (task.isSuccessful()) {
                    synchronized (lock) {
                        if (listener == null) return;
                    }
                    executor.execute(new CompleteDispatchRunnable(this, task));
                }
                break;
        }
    }

    /**
     * Constructs a SuccessListenerWrapper with a complete listener.
     *
     * @param executor The executor for dispatching the result.
     * @param listener The complete listener.
     */
    public SuccessListenerWrapper(Executor executor, OnCompleteListener listener) {
        this.mode = 1; // Mode for complete listener
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }
}
