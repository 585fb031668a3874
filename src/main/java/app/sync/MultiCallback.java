/*
 * Links the statistics load chain to the in-app review callback. As a consumer, kind 0 stores top
 * scorers and moves on to assisters via CardsLoader kind 0, and any other kind stores player
 * assists and moves on to the players' yellow cards via CardsLoader kind 1. As a completion
 * listener, it passes a successful task's ReviewInfo to launchReviewFlow on the stored activity
 * and only logs a failure.
 */
package app.sync;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCheckRules;
import com.miravex.sat28tech.footballalmanac.MainActivity;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Objects;

/**
 * Has two roles. The first constructor builds kinds 0 and 1, which are steps of the statistics
 * load chain. The second constructor builds kind 2, which serves the review callback onComplete.
 * accept expects first to be a FootballViewModel.
 */
public final class MultiCallback
implements Consumer, OnCompleteListener<ReviewInfo> {

    /**
     * accept treats every non-zero kind as kind 1. On a kind-2 instance, accept therefore fails
     * when it casts the ReviewManager to FootballViewModel.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiCallback(FootballViewModel owner, FireCheckRules rules, int kind) {
        this.kind = kind;
        this.first = owner;
        this.second = rules;
    }

    public MultiCallback(ReviewManager owner, Activity rules) {
        this.kind = 2;
        this.first = owner;
        this.second = rules;
    }

    @Override
    public void accept(Object object) {
        List list = null;
        switch (kind) {
            case 0: {
                FootballViewModel owner = (FootballViewModel) first;
                FireCheckRules rules = (FireCheckRules) second;
                list = (List) object;
                owner.topScorersLive.setValue(list);
                owner.repository.getAssisters().subscribe(new CardsLoader(owner, rules, 0));
                return;
            }
            default: {
                FootballViewModel owner = (FootballViewModel) first;
                FireCheckRules rules = (FireCheckRules) second;
                list = (List) object;
                owner.playerAssistsLive.setValue(list);
                owner.repository.getYellowersPlayer().subscribe(new CardsLoader(owner, rules, 1));
                return;
            }
        }
    }

    @Override
    public void onComplete(Task<ReviewInfo> task) {
        ReviewManager reviewService = (ReviewManager) first;
        Activity thisActivity = (Activity) second;
        MainActivity activity = MainActivity.instance;
        if (task.isSuccessful()) {
            // getResult is read only after isSuccessful is true, because it throws on a failed
            // task.
            ReviewInfo reviewInfo = task.getResult();
            Task<Void> task2;
            // Throws if reviewService is null.
            Objects.requireNonNull(reviewService);
            // Starts the Play review flow over thisActivity.
            task2 = reviewService.launchReviewFlow(thisActivity, reviewInfo);
        }
        else Log.e("footballSMART", "onRateMessage error");
    }

}
