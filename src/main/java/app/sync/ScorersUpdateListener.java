/*
 * A twin of AssistersUpdateListener, with two roles chosen by the constructor. As a consumer in
 * the statistics chain, it stores the top red-card list and subscribes an AssistersUpdateListener
 * to the players' scorers stream, which continues the chain. As a Play Core success listener, it
 * starts the update flow when the reported availability is 3 and logs a failed start. Each method
 * casts the fields to its own constructor's types, so calling the wrong method throws
 * ClassCastException.
 */
package app.sync;

import android.app.Activity;
import android.content.IntentSender;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCheckRules;
import com.miravex.sat28tech.footballalmanac.MainActivity;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class ScorersUpdateListener
        implements Consumer, OnSuccessListener<Object> {

  public final Object owner;
  public final Object rules;

    public ScorersUpdateListener(FootballViewModel owner, FireCheckRules rules) {
        this.owner = owner;
        this.rules = rules;
    }

    public ScorersUpdateListener(MainActivity owner, Activity rules) {
        this.owner = owner;
        this.rules = rules;
    }

    @Override
    public void accept(Object object) {
        FootballViewModel owner = (FootballViewModel) this.owner;
        FireCheckRules rules = (FireCheckRules) this.rules;
        List list = (List) object;
        owner.topRedCardsLive.setValue(list);
        // The next link is AssistersUpdateListener, which stores the player-goals list from this
        // stream.
        owner.repository.getScorersPlayer().subscribe(new AssistersUpdateListener(owner, rules));
    }

    @Override
    public void onSuccess(Object object) {
        MainActivity owner = (MainActivity) this.owner;
        Activity rules = (Activity) this.rules;
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) object;
        MainActivity activity = MainActivity.instance;
        owner.getClass();
        // The update flow starts only when a developer-triggered update is in progress (3). It uses
        // type 1 and request code 911, the same values as AssistersUpdateListener.
        if (appUpdateInfo.updateAvailability() == 3) {
            try {
                owner.consentInformation.startUpdateFlowForResult(appUpdateInfo, 1, rules, 911);
            } catch (IntentSender.SendIntentException e) {
                Log.e("SpesaSMART", "New version update failure: " + e.getMessage());
            }
        }
    }
}
