package app.sync;

import android.app.Activity;
import android.content.IntentSender;
import android.util.Log;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCheckRules;
import com.miravex.sat28tech.footballalmanac.MainActivity;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Has two roles, chosen by constructor: accept for the statistics chain, and onSuccess for the
 * update check with MainActivity.
 */
public final class AssistersUpdateListener
        implements Consumer, j6.c_2 {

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
        // Player goals, then assisters with MultiCallback kind 1.
        owner.playerGoalsLive.k(newObj);
        owner.repository.getAssistersPlayer().a(new MultiCallback(owner, rules, 1));
    }

    @Override
    public void onSuccess(Object object) {
        MainActivity owner = (MainActivity) this.owner;
        Activity rules = (Activity) this.rules;
        y5.a_2 appUpdateInfo = (y5.a_2) object;
        MainActivity activity = MainActivity.instance;
        owner.getClass();
        // The update flow starts only when b is 2 and a returns non-null for type 1. It uses
        // request code 911, the same as ScorersUpdateListener. Otherwise only b is logged.
        if (appUpdateInfo.b == 2 && appUpdateInfo.a(y5.c_2.c(1)) != null) {
            Log.w("footballSMART", "New version available: " + appUpdateInfo.a);
            try {
                owner.consentInformation.b(appUpdateInfo, 1, rules, 911);
            } catch (IntentSender.SendIntentException e2) {
                Log.e("footballSMART", "New version update failure: " + e2.getMessage());
            }
        } else {
            Log.w("footballSMART", "No new version available for download " + appUpdateInfo.b);
        }
    }
}
