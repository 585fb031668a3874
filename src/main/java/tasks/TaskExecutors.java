package tasks;

import executors.BoundedExecutor;

import java.util.concurrent.Executor;

/**
 * Final class that holds the shared executor instances used to dispatch task listeners.
 */
public final class TaskExecutors {
    /**
     * Executor used for listeners that are added without an explicit executor.
     */
    public static final Executor backgroundExecutor = new BoundedExecutor(2);

    /**
     * Second shared executor instance.
     */
    public static final Executor directExecutor = new DirectExecutor();
}
