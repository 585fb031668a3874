package executors;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Thread pool that runs at most the given number of commands at a time; the rest wait in an
 * unbounded queue. Idle threads end after a minute.
 */
public final class BoundedExecutor extends ThreadPoolExecutor {
  /**
   * Core and maximum sizes are equal, so e.g. with 4 the fifth command waits in the queue; the
   * core timeout lets the pool shrink to no threads when idle.
   */
  public BoundedExecutor(int maxThreads) {
    super(maxThreads, maxThreads, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    allowCoreThreadTimeOut(true);
  }
}
