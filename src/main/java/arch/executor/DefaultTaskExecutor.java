/*
 * Supplies the default thread plumbing behind ArchTaskExecutor. Disk IO runnables go to a fixed
 * pool of four named threads. Main-thread runnables are posted through a Handler on the main
 * Looper, which is created lazily on the first post. Any other override throws
 * UnsupportedOperationException.
 */
package arch.executor;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.work.ExistingWorkPolicy;

import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import events.TaskListener;
import androidx.work.Operation;
import androidx.work.WorkRequest;

public class DefaultTaskExecutor extends TaskExecutor {
    /**
     * Guards only the one-time creation of mainHandler in postToMainThread.
     */
    public final Object handlerLock = new Object();

    public final ExecutorService diskIO = Executors.newFixedThreadPool(4, new ThreadFactory() {

        public final AtomicInteger mThreadId = new AtomicInteger(0);

        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r);
            // Numbers threads from 0, one per thread created, so the pool's threads are named
            // arch_disk_io_0 upward.
            t.setName(String.format("arch_disk_io_%d", mThreadId.getAndIncrement()));
            return t;
        }
    });

    /**
     * Volatile so that a handler published under handlerLock is seen fully built by threads that
     * check it without taking the lock.
     */
    public volatile Handler mainHandler;

    public DefaultTaskExecutor() {
        super(0);
    }

    public static Handler createHandler(Looper looper) {
        // API 28 and up expose Handler.createAsync directly; below that, the same async flag is
        // set by reflection on the (Looper, Callback, boolean) constructor, with true as the flag.
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler.createAsync(looper);
        }

        try {
            //noinspection JavaReflectionMemberAccess, PrivateApi
            return Handler.class.getDeclaredConstructor(Looper.class,
                    Handler.Callback.class,
                    boolean.class)
                    .newInstance(looper, null, true);
        } catch (IllegalAccessException | InstantiationException
                | NoSuchMethodException ignored) {
        } catch (InvocationTargetException e) {
            // If the constructor itself throws, this falls back to a plain Handler; the other
            // reflection failures are ignored and reach the same fallback below.
            return new Handler(looper);
        }
        return new Handler(looper);
    }

    @Override
    public void executeOnDiskIO(Runnable runnable) {
        diskIO.execute(runnable);
    }

    @Override
    public boolean isMainThread() {
        // True only when the calling thread is the one bound to the main Looper.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    @Override
    public void postToMainThread(Runnable runnable) {
        // Double-checked lazy creation: the outer check avoids locking on every post, and the
        // inner one stops two first callers from each building a handler.
        if (mainHandler == null) {
            synchronized (handlerLock) {
                if (mainHandler == null) {
                    mainHandler = createHandler(Looper.getMainLooper());
                }
            }
        }
        //noinspection ConstantConditions
        mainHandler.post(runnable);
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
