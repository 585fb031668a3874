package tasks;

/**
 * Listener that receives a completed task.
 *
 * @param <ResultT> The type of the result produced by the task.
 */
public interface SuccessListener<ResultT> {
    /**
     * Callback method invoked with the completed task.
     *
     * @param resultT The completed task.
     */
    void onSuccess(Task resultT);
}
