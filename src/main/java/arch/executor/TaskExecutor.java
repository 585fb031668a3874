package arch.executor;

import android.graphics.Typeface;

import androidx.work.ExistingWorkPolicy;

import com.google.android.gms.internal.firebase_auth_api.zzaal;

import java.util.Collections;
import java.util.List;

import events.TaskListener;
import androidx.work.Operation;
import androidx.work.WorkRequest;

/**
 * Base for the executors in this package. Both subclasses implement only disk IO and main-thread
 * work; every other abstract method throws UnsupportedOperationException in them.
 */
public abstract class TaskExecutor {

    public static TaskExecutor instance;

    /**
     * The argument is ignored; both subclasses pass 0.
     */
    public TaskExecutor(int i) {
    }

    public abstract void setListener(TaskListener listener);

    public abstract void setThreadPriority(int priority);

    /**
     * Runs the given runnable on Arch Components' internal thread pool used for disk operations.
     *
     * @param runnable The runnable to be run in the background.
     */
    public abstract void executeOnDiskIO(Runnable runnable);

    /**
     * Returns true if current thread is the main thread.
     *
     * @return true if current thread is the main thread, false otherwise.
     */
    public abstract boolean isMainThread();

    /**
     * Posts the given runnable to the main thread.
     *
     * @param runnable The runnable to run in the main thread.
     */
    public abstract void postToMainThread(Runnable runnable);

    public abstract void applyTypeface(Typeface tf, boolean isAntialias);

    public abstract Operation enqueue(String uniqueWorkName,
            ExistingWorkPolicy existingWorkPolicy,
            List<WorkRequest> work);

    public abstract int encodeUtf8(CharSequence in, byte[] out, int offset, int length);

    /**
     * Declares zzaal, so callers of decodeUtf8 must handle it.
     */
    public abstract String decodeUtf8(byte[] bytes, int offset, int byteCount)
            throws zzaal;

    public abstract int partialHash(int h, byte[] bytes, int off, int len);

    /**
     * Wraps one request in an immutable single-element list and calls enqueue, so it throws
     * wherever enqueue does, as in both executors here.
     */
    public Operation enqueueOne(final String uniqueWorkName,
                         final ExistingWorkPolicy existingWorkPolicy,
                         final WorkRequest work) {
        return enqueue(uniqueWorkName, existingWorkPolicy, Collections.singletonList(work));
    }
}
