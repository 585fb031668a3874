package tasks;

/**
 * Final class that represents a pattern for using manually managed tasks. It allows
 * Task-dependent code to update and control the state of a Task, typically in the callbacks of an
 * asynchronous API.
 *
 * @param <ResultT> The type of the result the resulting Task produces.
 */
public final class TaskCompletionSource<ResultT> {
    public final Task<ResultT> task = new Task<>();

    /**
     * Sets the task's exception. If the task has already been completed, this call will return false.
     *
     * @param exception The exception to set.
     * @return True if the operation was successful; false if the task is already completed.
     */
    public final boolean setException(Exception exception) {
        boolean didSet = false;
        Task<ResultT> task = this.task;
        synchronized (task.lock) {
            // The first completion wins; later calls return false instead of throwing as Task's
            // setters do.
            if (task.completed) {
                return false;
            }
            // This is Task's own lock, so this and Task.setResult cannot both complete the task.
            task.completed = true;
            // A null exception leaves the task counted as successful with a null result, since
            // only exception is tested.
            task.exception = exception;
            didSet = true;
        }

        if (didSet) {
            // Dispatch happens outside the lock, so listeners and their executors never wait on
            // the setter.
            task.listeners.dispatch(task);
        }
        return didSet;
    }

    /**
     * Sets the task's result. If the task has already been completed, this call will return false.
     *
     * @param result The result to set.
     * @return True if the operation was successful; false if the task is already completed.
     */
    public final boolean setResult(ResultT result) {
        boolean didSet = false;
        Task<ResultT> task = this.task;
        synchronized (task.lock) {
            if (task.completed) {
                return false;
            }
            task.completed = true;
            task.result = result;
            didSet = true;
        }

        if (didSet) {
            task.listeners.dispatch(task);
        }
        return didSet;
    }
}
