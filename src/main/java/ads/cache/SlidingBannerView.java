/*
 * Stacks a translucent white scrim under subclass-built content and slides the whole view in or
 * out over 500 ms. It works with its BannerHost, which holds the visibility flag, the handler and
 * a map of pending dismiss runnables keyed by view. Each call cancels the view's earlier dismiss
 * and registers a new one.
 */
package ads.cache;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

/**
 * A special view that can display a banner sliding from the top, bottom or left or right.
 */
public abstract class SlidingBannerView extends RelativeLayout {
    public BannerHost host;
    // 0 slides from the top, 1 from the bottom, 2 from the left, 3 from the right
    public int slideMode;
    public ScrimView dimmer;

    public SlidingBannerView(Context context, BannerHost host) {
        super(context);

        this.host = host;
        // The default is a slide from the bottom.
        this.slideMode = 1;

        Context ctx = getContext();

        setGravity(Gravity.CENTER);

        dimmer = new ScrimView(ctx);
        dimmer.paint.setColor(0xffffffff);
        dimmer.invalidate();
        // 0xcc alpha makes the scrim background about 80% opaque white.
        dimmer.setBackgroundColor(0xccffffff);

        addView(dimmer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // This runs inside the superclass constructor, before subclass fields are set, so
        // createContentView must not rely on them.
        addView(createContentView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public abstract View createContentView();
    /**
     * The distance is in dp and is scaled by screen density before use.
     */
    public abstract int getSlideDistance();

    public void animateVisibility(boolean show) {
        host.bannerVisible = show;
        Runnable pending;
        synchronized (host.pendingAnimations) {
            // Cancels an unfinished dismiss, so an interrupted hide cannot set the view to GONE
            // after it has been shown again.
            pending = host.pendingAnimations.remove(this);
        }
        if (pending != null) {
            host.handler.removeCallbacks(pending);
        }
        // It returns only when nothing is pending and the view is already in the target state, so
        // a show that interrupts a hide still animates back.
        if (pending == null && (show && getVisibility() == View.VISIBLE || !show && getVisibility() == View.GONE)) {
            return;
        }

        Animation anim = null;
        DismissRunnable dismiss = new DismissRunnable(this, show);
        if (show) {
            // The view is made visible before sliding in, otherwise the animation would not be
            // drawn.
            setVisibility(VISIBLE);
        }
        // For example, 50 dp at density 2.0 gives 100 px.
        float dp = getSlideDistance() * getContext().getResources().getDisplayMetrics().density;

        // slideMode must be 0 to 3; any other value leaves anim null, and setDuration then throws.
        switch (slideMode) {
            case 0:
                anim = new TranslateAnimation(0, 0, show ? -dp : 0, show ? 0 : -dp);
                break;
            case 1:
                anim = new TranslateAnimation(0, 0, show ? dp : 0, show ? 0 : dp);
                break;
            case 2:
                anim = new TranslateAnimation(show ? -dp : 0, show ? 0 : -dp, 0, 0);
                break;
            case 3:
                anim = new TranslateAnimation(show ? dp : 0, show ? 0 : dp, 0, 0);
                break;
        }

        anim.setDuration(500); // milisecs
        // Only a hide keeps its final offset, holding the view off-screen until the dismiss sets
        // it GONE.
        anim.setFillAfter(!show);

        startAnimation(anim);
        synchronized (host.pendingAnimations) {
            // The dismiss is registered before it is posted, so a call made before it runs can
            // find it and cancel it.
            host.pendingAnimations.put(this, dismiss);
        }
        host.handler.postDelayed(dismiss, 500);
    }


}
