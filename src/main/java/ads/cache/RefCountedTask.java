/*
 * Represents one request for an asset. Its counter, pending completion and attempt count are
 * objects passed in, so several tasks can share them. Building a task adds a reference. Calling
 * finish removes one and may post a FinishTask to the executor. Tasks sort by priority.
 */
package ads.cache;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import assets.AssetSource;

/**
 Reference-counted task with a priority. The pending completion is posted once the last
 reference finishes, or right away when the caller does not wait for all references.
 **/
public class RefCountedTask implements Comparable {
    public final AssetSource source;
    public final int priority;

    public final String url, path;
    public final String name, key;

    public final AtomicInteger refCount, attempts;

    public final AtomicReference<Completion> pending;

    /**
     * This is a System.nanoTime reading, so it is only meaningful as a difference from a later
     * nanoTime call.
     */
    public final long startNanos;

    public RefCountedTask(AssetSource source, int priority, String url, String path, String name, AtomicInteger refCount, AtomicReference<Completion> pending, long startNanos, AtomicInteger attempts, String key) {
        this.source = source;
        this.priority = priority;
        this.url = url;
        this.path = path;
        this.name = name;
        this.refCount = refCount;
        this.pending = pending;
        this.startNanos = startNanos;
        this.attempts = attempts;
        this.key = key;

        // Each task counts itself here, so each one must call finish exactly once for the shared
        // count to reach zero.
        refCount.incrementAndGet();
    }

    public void finish(Executor executor, boolean waitForAll) {
        // The count is decremented even when not waiting. For example, three tasks share a count
        // of 3. With waitForAll true, finishes take it to 2 and 1 with no effect, and the third
        // reaches 0 and posts. With waitForAll false, the first finish posts.
        if (refCount.decrementAndGet() == 0 || !waitForAll) {
            // getAndSet(null) lets only one caller claim the completion, so it is posted at most
            // once even when several finishes race.
            Completion completion = pending.getAndSet(null);
            if (completion != null) {
                Objects.requireNonNull(source);
                // Elapsed time is truncated to whole milliseconds, so 1,500,000,000 ns becomes
                // 1500.
                int elapsed = (int) TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNanos);
                executor.execute(new FinishTask(completion, waitForAll, elapsed, attempts.get()));
            }
        }
    }

    @Override
    public int compareTo(Object o) {
        // Lower priority values sort first, and comparing with an object of another class throws
        // ClassCastException.
        return priority - ((RefCountedTask) o).priority;
    }
}
