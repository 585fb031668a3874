/*
 * Opens the away team's screen on tap: the team id comes from the snapshot's first fixture, and
 * navigation runs at once or, when MainActivity.handleAdLaunch(1) returns true, after a 500 ms
 * delay.
 */
package com.miravex.sat28tech.footballalmanac.UI.Fixture.tabs;

import android.os.Handler;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.miravex.sat28tech.footballalmanac.MainActivity;
import com.miravex.sat28tech.footballalmanac.UI.Fixture.FixtureFragmentDirections;

import app.manager.fixture.FixtureViewModel;

public class AwayTeamClickListener implements View.OnClickListener {

    public final FixtureSummaryFragment.SummaryClickHost summaryFragment;
    public final FixtureViewModel.FixtureSnapshot match;

    public AwayTeamClickListener(
        FixtureSummaryFragment.SummaryClickHost s,
        FixtureViewModel.FixtureSnapshot d
    ) {
        this.summaryFragment = s;
        this.match = d;
    }

    @Override
    public void onClick(View v) {
        FixtureFragmentDirections.ToManagerTeamAction mtad;
        mtad = FixtureFragmentDirections.toTeamAction();
        // An empty fixtures list makes get(0) throw.
        mtad.setTeamId(this.match.fixtures.get(0).awayId);

        // The controller comes from the parent fragment's view, so the hosting fragment must be
        // nested and its parent must already have a view.
        NavController cc = Navigation.findNavController(
            this.summaryFragment.fragment.getParentFragment().getView()
        );
        boolean launchAd = ((MainActivity)
            this.summaryFragment.fragment.getActivity()
        ).handleAdLaunch(1);
        if (launchAd) {
            // A Handler built without a looper posts to the clicking thread's looper, the main
            // thread for a click.
            new Handler().postDelayed(
                new tasks.NavigateRunnable(cc, mtad), 500L
            );
        } else {
            cc.navigate(mtad);
        }
    }
}
