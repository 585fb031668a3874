/*
 * Reacts to each new round title by refreshing the fixtures tab: the holder's adapter receives the
 * held fixtures list together with the title, the title view shows it, and the parent fragment's
 * progress bar is hidden. It then scans the view model's round statuses to see whether the live
 * round has status H. If it does, the activity's floating button becomes a refresh button and the
 * third bottom navigation item is relabelled; otherwise the parent fragment restores its exit
 * button. Finally the next and previous buttons are enabled from the view model's neighbouring
 * round names.
 */
package com.miravex.sat28tech.footballalmanac.UI.Round.tabs;

import app.sync.FootballViewModel;

import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.miravex.sat28tech.footballalmanac.R;
import com.miravex.sat28tech.footballalmanac.UI.Round.ManagerRoundsFragment;
import app.rounds.RefreshClickListener;

import java.util.List;

public class FixturesObserver implements Observer {

    public final RoundFixturesFragment.FixturesHolder holder;
    /**
     * Held by reference and passed to the adapter on every change, together with the newest title.
     */
    public final List fixtures;

    public FixturesObserver(RoundFixturesFragment.FixturesHolder fixturesHolder, List list) {
        this.holder = fixturesHolder;
        this.fixtures = list;
    }

    @Override
    public void onChanged(Object title) {
        String t = (String) title;
        holder.adapter.updateFixtures(fixtures, t);
        holder.titleView.setText(t);
        ProgressBar progressBar = holder.fragment.getParentFragment().getView().findViewById(R.id.progressBar_Round);
        progressBar.setVisibility(View.GONE);

        boolean halftimeround = false;
        FootballViewModel viewModel = holder.fragment.viewModel;
        // Both the round name and the status are compared case-insensitively, and the first hit
        // ends the scan. With no statuses, no match or a null live round, the exit-button branch
        // runs.
        for (FootballViewModel.RoundStatus status : viewModel.roundStatuses) {
            if (status.roundName.equalsIgnoreCase(viewModel.roundLive.getValue()) &&
                    status.status.equalsIgnoreCase("H")) {
                halftimeround = true;
                break;
            }
        }

        if (halftimeround) {
            ManagerRoundsFragment roundsFragment = (ManagerRoundsFragment) holder.fragment.getParentFragment();
            FloatingActionButton fab = roundsFragment.requireActivity().findViewById(R.id.floatingActionButton);
            Drawable drawable;
            drawable = roundsFragment.getContext().getDrawable(R.drawable.baseline_update_24);
            fab.setImageDrawable(drawable);
            fab.setOnClickListener(new RefreshClickListener(roundsFragment));

            BottomNavigationView navigationView = roundsFragment.requireActivity().findViewById(R.id.bottom_navigation);
            Menu menu = navigationView.getMenu();
            MenuItem item = menu.getItem(2);
            item.setTitle("UPDATE");

        } else {

            ManagerRoundsFragment roundsFragment = (ManagerRoundsFragment) holder.fragment.getParentFragment();
            roundsFragment.setupExitButton();
        }

        // Null and empty both disable the button, so only a non-empty round name enables it; the
        // previous button below follows the same rule.
        String nextRound = holder.fragment.viewModel.nextRound;
        if (nextRound != null) {
            holder.nextButton.setEnabled(!nextRound.isEmpty());
        } else {
            holder.nextButton.setEnabled(false);
        }

        String preRound = holder.fragment.viewModel.previousRound;
        if (preRound != null) {
            holder.previousButton.setEnabled(!preRound.isEmpty());
        } else {
            holder.previousButton.setEnabled(false);
        }
    }
}
