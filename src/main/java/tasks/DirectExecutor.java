/*
 * Runs each command synchronously before execute returns, on whichever thread called it; any
 * exception from the command reaches that caller.
 */
package tasks;

import java.util.concurrent.Executor;

/**
 * Executor that runs each command at once on the calling thread.
 */
public final class DirectExecutor implements Executor {
  @Override
  public void execute(Runnable command) {
    command.run();
  }
}
