/*
 * Serves two unrelated callbacks, chosen by which constructor built it. Built with a
 * FootballViewModel, it is an RxJava consumer in the statistics load chain: it publishes the
 * received player-goals list and subscribes MultiCallback kind 1, which stores player assists
 * next. Built with a MainActivity, it is a Play Core success listener that checks an AppUpdateInfo
 * and may start the in-app update flow. Each method casts both fields to the types of its own
 * constructor, so calling the other method throws ClassCastException.
 */
package app.sync;

import android.app.Activity;
import android.content.IntentSender;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCheckRules;
import com.miravex.sat28tech.footballalmanac.MainActivity;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class AssistersUpdateListener
        implements Consumer, OnSuccessListener<Object> {

  /**
   * Holds either a FootballViewModel or a MainActivity; which one is fixed by the constructor
   * used, and rules follows the same choice.
   */
  public final Object owner;

  public final Object rules;

    public AssistersUpdateListener(FootballViewModel owner, FireCheckRules rules) {
        this.owner = owner;
        this.rules = rules;
    }

    public AssistersUpdateListener(MainActivity owner, Activity rules) {
        this.owner = owner;
        this.rules = rules;
    }

    @Override
    public void accept(Object object) {
        FootballViewModel owner = (FootballViewModel) this.owner;
        FireCheckRules rules = (FireCheckRules) this.rules;
        List newObj = (List) object;
        owner.playerGoalsLive.setValue(newObj);
        owner.repository.getAssistersPlayer().subscribe(new MultiCallback(owner, rules, 1));
    }

    @Override
    public void onSuccess(Object object) {
        MainActivity owner = (MainActivity) this.owner;
        Activity rules = (Activity) this.rules;
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) object;
        MainActivity activity = MainActivity.instance;
        // getClass() dereferences owner, so a null owner throws NullPointerException here, before
        // any update check.
        owner.getClass();
        // The update flow starts only when an update is available (2) and the immediate type 1 is
        // allowed. It uses request code 911, the same as ScorersUpdateListener. Otherwise only the
        // availability is logged.
        if (appUpdateInfo.updateAvailability() == 2 && appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(1))) {
            Log.w("footballSMART", "New version available: " + appUpdateInfo.packageName());
            try {
                owner.consentInformation.startUpdateFlowForResult(appUpdateInfo, 1, rules, 911);
            } catch (IntentSender.SendIntentException e2) {
                Log.e("footballSMART", "New version update failure: " + e2.getMessage());
            }
        } else {
            Log.w("footballSMART", "No new version available for download " + appUpdateInfo.updateAvailability());
        }
    }
}
