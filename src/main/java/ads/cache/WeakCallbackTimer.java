/*
 * Countdown timer that, when finished, calls complete on a weakly held callback, so an owner that
 * was collected is skipped.
 */
package ads.cache;

import java.lang.ref.WeakReference;

public class WeakCallbackTimer extends CountdownTimer {
    public WeakReference<CompletionCallback> ownerRef;

    public WeakCallbackTimer(WeakReference<CompletionCallback> ownerRef, double delay) {
        super(delay);
        this.ownerRef = ownerRef;
    }

    @Override
    public void onFinish() {
        WeakReference<CompletionCallback> weakReference = this.ownerRef;
        // A null reference or a cleared referent leaves callback null, so nothing runs.
        CompletionCallback callback = weakReference != null ? weakReference.get() : null;
        if (callback != null) {
            callback.complete();
        }
    }
}
