/*
 * Handles the league range emitted by FireRepository: the item is cast to a list of LeagueRef, and
 * each leagueId is appended to the AppSettings singleton. Then LaunchConfigHandler is subscribed
 * to the repository's configs observable, so the config request starts only after the league ids
 * are recorded.
 */
package com.miravex.sat28tech.footballalmanac;

import app.api.model.LeagueRef;
import app.sync.AppSettings;

import android.app.Activity;

import io.reactivex.functions.Consumer;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireRepository;

import java.util.List;
import java.util.Objects;

public class LeagueRangeListener implements Consumer<Object> {
    public final LaunchActivity launchActivity;
    public final Activity activity;

    public LeagueRangeListener(LaunchActivity main, Activity activity ) {
        this.launchActivity = main;
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object o) {
        // Unchecked cast; an emission of any other type throws ClassCastException here.
        List<LeagueRef> leagueRefs = (List<LeagueRef>) o;
        AppSettings as = AppSettings.getInstance();
        Objects.requireNonNull(as);
        for (LeagueRef leagueRef : leagueRefs) {
            as.leagueIds.add(leagueRef.leagueId);
        }
        // Set in LaunchActivity.onCreate before the league range subscription that delivers this
        // call.
        FireRepository firebase = launchActivity.firebaseRepository;
        firebase.getConfigsObservable().subscribe(new LaunchConfigHandler(this));
    }
}
