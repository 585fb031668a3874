/*
 * Single-method callback taking the exception a failed task produced.
 */
package tasks;

/**
 * Listener that a FailureListenerWrapper calls with the exception of a task that failed.
 */
public interface OnFailureListener {
  void onFailure(Exception exception);
}
