package app.sync;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.zzc;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCheckRules;
import com.miravex.sat28tech.footballalmanac.MainActivity;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Objects;

/**
 * Has two roles. The first constructor builds kinds 0 and 1, which are steps of the statistics
 * load chain. The second constructor builds kind 2, which serves the review callback c. accept
 * expects first to be a FootballViewModel.
 */
public final class MultiCallback
implements Consumer, j6.a_2 {

    public final int kind;
    public final Object first;
    public final Object second;

    public MultiCallback(FootballViewModel owner, FireCheckRules rules, int kind) {
        this.kind = kind;
        this.first = owner;
        this.second = rules;
    }

    public MultiCallback(g6.b_2 owner, Activity rules) {
        this.kind = 2;
        this.first = owner;
        this.second = rules;
    }

    @Override
    public void accept(Object object) {
        List list = null;
        switch (kind) {
            // Team chain: top scorers, then assisters with CardsLoader kind 0.
            case 0: {
                FootballViewModel owner = (FootballViewModel) first;
                FireCheckRules rules = (FireCheckRules) second;
                list = (List) object;
                owner.topScorersLive.k(list);
                owner.repository.getAssisters().a(new CardsLoader(owner, rules, 0));
                return;
            }
            // Player chain, for any other kind: player assists, then yellow-card players with
            // CardsLoader kind 1.
            default: {
                FootballViewModel owner = (FootballViewModel) first;
                FireCheckRules rules = (FireCheckRules) second;
                list = (List) object;
                owner.playerAssistsLive.k(list);
                owner.repository.getYellowersPlayer().a(new CardsLoader(owner, rules, 1));
                return;
            }
        }
    }

    /**
     * Expects the objects from the second constructor. When the task is not successful, it only
     * logs.
     */
    @Override
    public void c(j6.k_2 task) {
        g6.b_2 reviewService = (g6.b_2) first;
        Activity thisActivity = (Activity) second;
        MainActivity activity = MainActivity.instance;
        if (task.d()) {
            ReviewInfo reviewInfo = (ReviewInfo) task.c();
            j6.k_2 task2;
            // Throws before either branch if reviewService is null.
            Objects.requireNonNull(reviewService);
            if (reviewInfo.b()) {
                task2 = new j6.k_2();
                task2.f(null);
            } else {
                // Starts the Play Core dialog activity with three extras. The confirmation intent
                // comes from reviewInfo, the window flags copy the current decor's system UI
                // visibility, and a result receiver completes completionSource.
                Intent intent = new Intent(thisActivity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", reviewInfo.a());
                intent.putExtra("window_flags", thisActivity.getWindow().getDecorView().getWindowSystemUiVisibility());
                j6.i_2 completionSource = new j6.i_2();
                intent.putExtra("result_receiver", new zzc(reviewService.b, completionSource));
                thisActivity.startActivity(intent);
                task2 = completionSource.a;
            }
            task2.a(m6.e_2.g);
        }
        else Log.e("footballSMART", "onRateMessage error");
    }

}
