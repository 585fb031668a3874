package com.miravex.sat28tech.footballalmanac.UI.Fixture.tabs;

import android.view.View;
import android.widget.ProgressBar;

import app.fixture.callbacks.LineupObserver;

import com.miravex.sat28tech.footballalmanac.MainActivity;
import com.miravex.sat28tech.footballalmanac.R;

import manager.player.ManagerPlayerViewModel;
import manager.player.StatisticsCallback;

import popup.PlayerStatPopup2;

import java.util.List;

/**
 * Opens the statistics popup for one shirt in the formation grid. rowIndex and columnIndex are
 * looked up in items when the click happens, so the list contents at that moment decide which
 * player is shown.
 */
public class FormationCellClickListener implements View.OnClickListener {

    public final FixtureFormationFragment fragment;
    public final List<? extends List<FixtureFormationFragment.FixtureShirt>> items;
    public final int rowIndex;
    public final int columnIndex;

    public FormationCellClickListener(
        FixtureFormationFragment fragment,
        List<? extends List<FixtureFormationFragment.FixtureShirt>> items,
        int row, int column
    ) {
        this.fragment = fragment;
        this.items = items;
        this.rowIndex = row;
        this.columnIndex = column;
    }

    @Override
    public void onClick(View v) {
        String value = "Click on: " + this.items.get(this.rowIndex).get(this.columnIndex).playerId;

        FixtureFormationFragment formationFragment = this.fragment;
        int playerId = this.items.get(this.rowIndex).get(this.columnIndex).playerId;

        // The progress bar sits in the parent fragment's view. It is shown here and handed to
        // LineupObserver together with the popup.
        ProgressBar progressBar = (ProgressBar) formationFragment.getParentFragment().getView().findViewById(R.id.progressBar_Fixture);
        progressBar.setVisibility(View.VISIBLE);
        // This call on statistics with the view owner comes before observe registers a new
        // LineupObserver further below. Keep that order.
        formationFragment.formationViewModel.statistics.removeObservers(formationFragment.getViewLifecycleOwner());

        PlayerStatPopup2 popup = new PlayerStatPopup2(formationFragment.getView(), 3, (MainActivity) formationFragment.getActivity());

        // Request the player's statistics for the selected season
        ManagerPlayerViewModel playerViewModel = formationFragment.formationViewModel;
        // The same toId is passed to both the request and StatisticsCallback.
        int toId = formationFragment.fixtureViewModel.toId.getValue();
        playerViewModel.fireRepository.getRulePlayerStatisticsObservable(playerId, toId)
            .subscribe(new StatisticsCallback(playerViewModel, playerId, toId, false));

        LineupObserver loader = new LineupObserver(formationFragment.fixtureViewModel, popup, progressBar);
        formationFragment.formationViewModel.statistics.observe(formationFragment.getViewLifecycleOwner(), loader);
    }
}
