/*
 * Routes main-thread and disk IO work through a process-wide singleton to a swappable delegate,
 * which the constructor sets to a DefaultTaskExecutor. Only executeOnDiskIO, isMainThread and
 * postToMainThread forward to it. Every other override throws UnsupportedOperationException, so
 * callers must stick to those three.
 */
package arch.executor;

import android.graphics.Typeface;

import androidx.work.ExistingWorkPolicy;

import java.util.List;
import java.util.concurrent.Executor;

import events.TaskListener;
import androidx.work.Operation;
import androidx.work.WorkRequest;

/**
 * Internal task executor that forwards its work to a delegate executor.
 * <p>
 * Its static {@link #diskIOExecutor} runs tasks on the delegate's disk IO thread pool.
 */
public class ArchTaskExecutor extends TaskExecutor {

    /**
     * Public and non-final, so it can be replaced at runtime; each forwarding method reads it on
     * every call, so later calls go to the new delegate.
     */
    public TaskExecutor delegate;

    /**
     * Static Executor view of the singleton: each execute call resolves getInstance() and its
     * current delegate, so it keeps working after the delegate is swapped.
     */
    public final static Executor diskIOExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            ArchTaskExecutor.getInstance().delegate.executeOnDiskIO(command);
        }
    };

    public static volatile ArchTaskExecutor instance2;

    /**
     * Double-checked lazy init: the volatile read skips locking once the instance is set, and the
     * second null check inside the lock stops two racing threads from creating two instances.
     */
    public static ArchTaskExecutor getInstance() {
        if (instance2 != null) {
            return instance2;
        }
        synchronized (ArchTaskExecutor.class) {
            if (instance2 == null) {
                instance2 = new ArchTaskExecutor();
            }
        }
        return instance2;
    }

    public ArchTaskExecutor() {
        // The base constructor ignores its int argument.
        super(0);
        delegate = new DefaultTaskExecutor();
    }

    @Override
    public void executeOnDiskIO(Runnable runnable) {
        delegate.executeOnDiskIO(runnable);
    }

    @Override
    public boolean isMainThread() {
        return delegate.isMainThread();
    }

    @Override
    public void postToMainThread(Runnable runnable) {
        delegate.postToMainThread(runnable);
    }

    /* The operations below are not supported by this executor. */

    @Override
    public void setListener(TaskListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setThreadPriority(int priority) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void applyTypeface(Typeface tf, boolean isAntialias) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Operation enqueue(String uniqueWorkName,
            ExistingWorkPolicy existingWorkPolicy,
            List<WorkRequest> work) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int encodeUtf8(CharSequence in, byte[] out, int offset, int length) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String decodeUtf8(byte[] bytes, int offset, int byteCount) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int partialHash(int h, byte[] bytes, int off, int len) {
        throw new UnsupportedOperationException();
    }
}
