/*
 * Works like the away listener but with the first fixture's homeId: it builds the team action,
 * finds the NavController from the parent fragment's view, and navigates after a 500 ms Handler
 * delay when handleAdLaunch(1) returns true, otherwise at once.
 */
package com.miravex.sat28tech.footballalmanac.UI.Fixture.tabs;

import android.os.Handler;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.miravex.sat28tech.footballalmanac.MainActivity;
import com.miravex.sat28tech.footballalmanac.UI.Fixture.FixtureFragmentDirections;

import app.manager.fixture.FixtureViewModel;

import tasks.NavigateRunnable;

public class HomeTeamClickListener implements View.OnClickListener {

    public final FixtureSummaryFragment.SummaryClickHost summaryFragment;
    public final FixtureViewModel.FixtureSnapshot match;

    public HomeTeamClickListener(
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
        mtad.setTeamId(this.match.fixtures.get(0).homeId);

        NavController cc = Navigation.findNavController(
            this.summaryFragment.fragment.getParentFragment().getView()
        );

        boolean launchAd = ((MainActivity)
            this.summaryFragment.fragment.getActivity()
        ).handleAdLaunch(1);
        if (launchAd) {
            new Handler().postDelayed(
                new NavigateRunnable(cc, mtad), 500L
            );
        } else {
            // Only the immediate navigate is guarded: any exception it throws is printed and the
            // click does nothing further, while the delayed path goes through NavigateRunnable
            // unguarded here.
            try {
                cc.navigate(mtad);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
