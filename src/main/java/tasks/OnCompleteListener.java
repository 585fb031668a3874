/*
 * Generic callback taking the task's result; ResultT fixes the type the receiver gets.
 */
package tasks;

/**
 * Listener that a SuccessListenerWrapper in complete-listener mode calls with the result of a task
 * that completed successfully.
 *
 * @param <ResultT> The type of the result produced by the task.
 */
public interface OnCompleteListener<ResultT> {
  void onComplete(ResultT result);
}
