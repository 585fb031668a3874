/*
 * Builds and plays show or hide animations on an ad's view and schedules a completion callback on
 * the given handler. playAnimation chooses rotations, scales, slides or a fade by a numeric code,
 * with showMode choosing entering or leaving. fadeView runs a standalone alpha fade on any view.
 */
package ads.cache;

import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

public class ViewAnimator {

    /**
     * Completions are posted here with a 500 ms delay.
     */
    public final Handler handler;

    public ViewAnimator(Handler handler) {
        this.handler = handler;
    }

    /**
     * Codes 1–6, 8 and 9 add effects. Code 7 runs the completion at once without animating, and
     * any other code still plays the base set and posts the completion. A null ad or null x also
     * runs the completion immediately.
     */
    public void playAnimation(int animation, com.chartboost.sdk.Model.a_2 currentAd, Runnable completion, boolean showMode) {
        RelativeLayout adView;
        Animation materialize;
        Animation rotateIn;
        Animation translate;
        Animation rotateOut;
        Animation translate2;
        Animation accentuate;
        Animation alpha;
        // The constant 1→1 fade keeps the set non-empty, so a code with no case still plays a set
        // that leaves the view unchanged.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(new AlphaAnimation(1.0f, 1.0f));
        if (!(currentAd == null || currentAd.x == null)) {
            AdRootLayout view = currentAd.x;
            adView = view.contentView;
            // Without a content view nothing is animated and the completion runs synchronously.
            if (adView == null) {
                if (completion != null) {
                    completion.run();
                    return;
                }
                return;
            }
            // When a is 1 or 2, the whole root layout is animated instead of its content view.
            if (currentAd.a == 2 || currentAd.a == 1) {
                adView = view;
            }
            // A view that is not laid out yet reports 0, and every size-based offset below then
            // becomes 0.
            int adWidth = adView.getWidth();
            int adHeight = adView.getHeight();
            int inter = currentAd.q.b;
            switch (animation) {
                // Rotation3dAnimation gets -60→0 on show or 0→60 on hide, with half the width and
                // height, while a scale about the top-left corner (ScaleAnimation's default pivot)
                // goes 0.4↔1.
                case 1:
                    if (showMode) {
                        rotateIn = new Rotation3dAnimation(-60.0f, 0.0f, ((float) adWidth) / 2.0f, ((float) adHeight) / 2.0f, true);
                    } else {
                        rotateIn = new Rotation3dAnimation(0.0f, 60.0f, ((float) adWidth) / 2.0f, ((float) adHeight) / 2.0f, true);
                    }
                    rotateIn.setDuration(500);
                    rotateIn.setFillAfter(true);
                    animationSet.addAnimation(rotateIn);
                    if (showMode) {
                        materialize = new ScaleAnimation(0.4f, 1.0f, 0.4f, 1.0f);
                    } else {
                        materialize = new ScaleAnimation(1.0f, 0.4f, 1.0f, 0.4f);
                    }
                    materialize.setDuration(500);
                    materialize.setFillAfter(true);
                    animationSet.addAnimation(materialize);
                    if (showMode) {
                        // For a 1000×600 view, showing starts offset by -400 horizontally and +180
                        // vertically and slides to zero; hiding moves 1000 right and 180 down.
                        translate = new TranslateAnimation(((float) (-adWidth)) * 0.4f, 0.0f, ((float) adHeight) * 0.3f, 0.0f);
                    } else {
                        translate = new TranslateAnimation(0.0f, (float) adWidth, 0.0f, ((float) adHeight) * 0.3f);
                    }
                    translate.setDuration(500);
                    translate.setFillAfter(true);
                    animationSet.addAnimation(translate);
                    break;
                case 2:
                    // Scales pivot on the view centre (type 1 is relative to self). They run
                    // 0.6→1.1 over 0–300 ms, then ×0.818 over 300–400 ms to reach 0.9, then ×1.111
                    // over 400–450 ms to reach 1.0. That ends before the 500 ms completion.
                    if (showMode) {
                        Animation rotateY1 = new ScaleAnimation(0.6f, 1.1f, 0.6f, 1.1f, 1, 0.5f, 1, 0.5f);
                        float duration = 500L;
                        float firstPart = 0.6f * duration;
                        rotateY1.setDuration((long) Math.round(firstPart));
                        rotateY1.setStartOffset(0);
                        rotateY1.setFillAfter(true);
                        animationSet.addAnimation(rotateY1);
                        Animation rotateY2 = new ScaleAnimation(1.0f, 0.81818175f, 1.0f, 0.81818175f, 1, 0.5f, 1, 0.5f);
                        rotateY2.setDuration((long) Math.round(0.19999999f * duration));
                        rotateY2.setStartOffset((long) Math.round(firstPart));
                        rotateY2.setFillAfter(true);
                        animationSet.addAnimation(rotateY2);
                        Animation rotateY3 = new ScaleAnimation(1.0f, 1.1111112f, 1.0f, 1.1111112f, 1, 0.5f, 1, 0.5f);
                        rotateY3.setDuration((long) Math.round(0.099999964f * duration));
                        rotateY3.setStartOffset((long) Math.round(duration * 0.8f));
                        rotateY3.setFillAfter(true);
                        animationSet.addAnimation(rotateY3);
                        break;
                    } else {
                        // Hiding shrinks the view to nothing about its centre over the full 500
                        // ms.
                        Animation rotateY5 = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, 1, 0.5f, 1, 0.5f);
                        rotateY5.setDuration(500);
                        rotateY5.setStartOffset(0);
                        rotateY5.setFillAfter(true);
                        animationSet.addAnimation(rotateY5);
                        break;
                    }
                // Like case 1 but with false as the last rotation argument, and the slide runs
                // from +0.3 width and -0.4 height, or on hide to 0.3 width and a full height down.
                case 3:
                    if (showMode) {
                        rotateOut = new Rotation3dAnimation(-60.0f, 0.0f, ((float) adWidth) / 2.0f, ((float) adHeight) / 2.0f, false);
                    } else {
                        rotateOut = new Rotation3dAnimation(0.0f, 60.0f, ((float) adWidth) / 2.0f, ((float) adHeight) / 2.0f, false);
                    }
                    rotateOut.setDuration(500);
                    rotateOut.setFillAfter(true);
                    animationSet.addAnimation(rotateOut);
                    if (showMode) {
                        accentuate = new ScaleAnimation(0.4f, 1.0f, 0.4f, 1.0f);
                    } else {
                        accentuate = new ScaleAnimation(1.0f, 0.4f, 1.0f, 0.4f);
                    }
                    accentuate.setDuration(500);
                    accentuate.setFillAfter(true);
                    animationSet.addAnimation(accentuate);
                    if (showMode) {
                        translate2 = new TranslateAnimation(((float) adWidth) * 0.3f, 0.0f, ((float) (-adHeight)) * 0.4f, 0.0f);
                    } else {
                        translate2 = new TranslateAnimation(0.0f, ((float) adWidth) * 0.3f, 0.0f, (float) adHeight);
                    }
                    translate2.setDuration(500);
                    translate2.setFillAfter(true);
                    animationSet.addAnimation(translate2);
                    break;
                case 4:
                    // Slides vertically by one full height from above; for a 600-pixel view,
                    // showing starts at -600.
                    float fromYDelta = showMode ? (float) (-adHeight) : 0.0f;
                    float toYDelta = showMode ? 0.0f : (float) (-adHeight);
                    Animation translate3 = new TranslateAnimation(0.0f, 0.0f, fromYDelta, toYDelta);
                    translate3.setDuration(500);
                    translate3.setFillAfter(true);
                    animationSet.addAnimation(translate3);
                    break;
                case 5:
                    // Same as the previous case but from below, starting at +height.
                    float fromYDelta2 = showMode ? (float) adHeight : 0.0f;
                    float toYDelta2 = showMode ? 0.0f : (float) adHeight;
                    Animation translate4 = new TranslateAnimation(0.0f, 0.0f, fromYDelta2, toYDelta2);
                    translate4.setDuration(500);
                    translate4.setFillAfter(true);
                    animationSet.addAnimation(translate4);
                    break;
                case 6:
                    if (showMode) {
                        alpha = new AlphaAnimation(0.0f, 1.0f);
                    } else {
                        alpha = new AlphaAnimation(1.0f, 0.0f);
                    }
                    alpha.setDuration(500);
                    alpha.setFillAfter(true);
                    // The set is recreated here, so the fade replaces the constant alpha instead
                    // of sitting beside it.
                    animationSet = new AnimationSet(true);
                    animationSet.addAnimation(alpha);
                    break;
                case 8:
                    // Slides in from the right, or out to it, by one full width.
                    float fromXDelta = showMode ? (float) adWidth : 0.0f;
                    float toXDelta = showMode ? 0.0f : (float) adWidth;
                    Animation translate5 = new TranslateAnimation(fromXDelta, toXDelta, 0.0f, 0.0f);
                    translate5.setDuration(500);
                    translate5.setFillAfter(true);
                    animationSet.addAnimation(translate5);
                    break;
                case 9:
                    // Mirror of the previous case, using the left side.
                    float fromXDelta2 = showMode ? (float) (-adWidth) : 0.0f;
                    float toXDelta2 = showMode ? 0.0f : (float) (-adWidth);
                    Animation translate6 = new TranslateAnimation(fromXDelta2, toXDelta2, 0.0f, 0.0f);
                    translate6.setDuration(500);
                    translate6.setFillAfter(true);
                    animationSet.addAnimation(translate6);
                    break;
            }
            // The completion is posted for a fixed 500 ms whatever the actual effect length, and
            // it is posted before the animation starts.
            if (animation != 7) {
                if (completion != null) {
                    this.handler.postDelayed(completion, 500);
                }
                adView.startAnimation(animationSet);
                return;
            } else if (completion != null) {
                completion.run();
                return;
            } else {
                return;
            }
        } else if (completion != null) {
            completion.run();
        }
    }

    /**
     * Clearing first stops any running animation. The view is made visible only when fading in,
     * and fill-after stays off, so after a fade-out the view draws opaque again unless the caller
     * hides it.
     */
    public void fadeView(boolean in, View view, long duration) {
        view.clearAnimation();
        if (in) {
            view.setVisibility(View.VISIBLE);
        }
        Animation alpha = new AlphaAnimation(in ? 0.0f : 1.0f, in ? 1.0f : 0.0f);
        alpha.setDuration(duration);
        alpha.setFillBefore(true);
        view.startAnimation(alpha);
    }
}
