/*
 * Waits for the anchor view's next global layout, then starts the presenter's animation with the
 * stored request id, ad, callback and animated flag.
 */
package ads.cache;

import android.view.View;
import android.view.ViewTreeObserver;

public  class OnLayoutOnceListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final ViewAnimator presenter;

    public final View anchor;

    public final int requestId;

    public final com.chartboost.sdk.Model.a_2 ad;

    public final Runnable onReady;

    public final boolean animated;

    public OnLayoutOnceListener(ViewAnimator presenter, View anchor, int requestId, com.chartboost.sdk.Model.a_2 ad, Runnable onReady, boolean animated) {
        this.presenter = presenter;
        this.anchor = anchor;
        this.requestId = requestId;
        this.ad = ad;
        this.onReady = onReady;
        this.animated = animated;
    }

    @Override
    public void onGlobalLayout() {
        // Unregister this instance as listener
        anchor.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        // The listener is removed first because global layout fires on every layout pass, and
        // without this the animation would replay.
        presenter.playAnimation(requestId, ad, onReady, animated);
    }
}
