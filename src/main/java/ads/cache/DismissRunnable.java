/*
 * Runs when a banner's 500 ms slide ends. After a hide it removes the view from layout, and in
 * either case it drops the view's entry from the host's pending map.
 */
package ads.cache;

import android.view.View;

public class DismissRunnable implements Runnable {
    public final SlidingBannerView view;
    public final boolean shown;

    public DismissRunnable(SlidingBannerView view, boolean shown) {
        this.view = view;
        this.shown = shown;
    }

    @Override
    public void run() {
        // After a hide, clearing the animation drops the fill-after offset, and GONE takes the
        // view out of layout.
        if (!shown) {
            view.setVisibility(View.GONE);
            view.clearAnimation();
        }
        // Locks the same map as animateVisibility, so a newer run cannot lose its entry partway
        // through.
        synchronized (view.host.pendingAnimations) {
            view.host.pendingAnimations.remove(view);
        }
    }
}
