package tasks;

/**
 * Interface for classes that respond to task completion. This represents a callback mechanism for
 * onComplete-style APIs, used when a task has completed its execution.
 *
 * @param <ResultT> The type of the result that the task with this callback can produce.
 */
public interface CompletionCallback<ResultT> {

    /**
     * Callback method to be invoked when a task completes.
     *
     * @param resultT The `Task` object representing the completed task.
     */
    void onComplete(Task resultT);

}
