/*
 * Shows the starting elevens and substitutes of both teams for one fixture, and opens a statistics
 * popup when a player row is tapped. onViewCreated gets the fixture view model shared through the
 * parent fragment and a player view model owned by this fragment. It then builds the adapter with
 * its click handler and observes the shared events list. Each non-empty update rebuilds the whole
 * row list from the first match detail. A tap shows the parent's progress bar, requests statistics
 * for that player and fixture, and attaches a LineupObserver that receives the popup and progress
 * bar.
 */
package com.miravex.sat28tech.footballalmanac.UI.Fixture.tabs;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miravex.sat28tech.footballalmanac.MainActivity;
import com.miravex.sat28tech.footballalmanac.MyApplication;
import com.miravex.sat28tech.footballalmanac.R;

import app.adapters.LineupAdapter2;

import app.fixture.callbacks.LineupObserver;
import app.fixture.callbacks.RecyclerViewSetup;

import app.manager.fixture.FixtureViewModel;

import app.api.model.MatchDetail;

import manager.player.ManagerPlayerViewModel;
import manager.player.StatisticsCallback;

import popup.PlayerStatPopup2;

import java.util.List;

public class FixtureLineupFragment extends Fragment{

    /**
     * Position in the events list of the match detail that is displayed; only that one entry is
     * read.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Scoped to the parent fragment, so every tab hosted there sees the same instance and its
     * loaded data.
     */
    public FixtureViewModel fixtureViewModel;
    /**
     * Scoped to this fragment, so its statistics data lives only as long as this tab.
     */
    public ManagerPlayerViewModel lineupViewModel;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        return inflater.inflate(R.layout.fragment_fixture_lineup, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics logging is skipped while appInstance is unset, but the top label is still set.
        if (MainActivity.instance.appInstance != null) {
            MainActivity.instance.appInstance.logScreenView("FixtureLineup");
        }
        ((MyApplication) requireActivity().getApplication()).setTopLabel("lineup");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requires this fragment to be hosted inside a parent fragment; getParentFragment would
        // otherwise give null.
        fixtureViewModel = new ViewModelProvider(getParentFragment()).get(FixtureViewModel.class);
        lineupViewModel = new ViewModelProvider(this).get(ManagerPlayerViewModel.class);

        RecyclerView recyclerView = requireView().findViewById(R.id.recy_lineup);
        TypedValue typedValue = RecyclerViewSetup.setup(recyclerView, new LinearLayoutManager(getActivity()));

        // Theme colours come from the style id that setup returns; a missing attribute yields
        // 0.
        int colorSurface = getContext().obtainStyledAttributes(typedValue.data, new int[] {R.attr.colorSurface }).getColor(0, 0);

        // The array is recycled once the accent colour has been read.
        TypedArray a = getContext().obtainStyledAttributes(typedValue.data, new int[]{ R.attr.colorAccent});
        int colorAccent = a.getColor(0, 0);
        a.recycle();

        LineupAdapter2 adapter = new LineupAdapter2((MainActivity) getActivity(), colorSurface, colorAccent,
                new LineupAdapter2.OnLineupClickListener() {
                    @Override
                    public void onLineupClick(int playerId) {
                        if (playerId != 0) {
                            // block clickEvent for UNDEFINED players
                            ProgressBar progressBar = getParentFragment().getView().findViewById(R.id.progressBar_Fixture);
                            progressBar.setVisibility(View.VISIBLE);
                            // Earlier taps leave an observer on statistics, and removing them
                            // first keeps only one LineupObserver reacting. Without this step,
                            // each tap would add another popup handler.
                            lineupViewModel.statistics.removeObservers(getViewLifecycleOwner());
                            PlayerStatPopup2 statPopup = new PlayerStatPopup2(getView(), 3, (MainActivity) getActivity());
                            // toId must already hold a value before a tap, or intValue fails on
                            // null.
                            int toId = fixtureViewModel.toId.getValue().intValue();
                            // The request result goes to StatisticsCallback together with the
                            // player view model, player id and toId.
                            lineupViewModel.fireRepository.getRulePlayerStatisticsObservable(playerId, toId)
                                    .subscribe(new StatisticsCallback(lineupViewModel, playerId, toId, false));

                            LineupObserver formObserver = new LineupObserver(
                                    fixtureViewModel,
                                    statPopup,
                                    progressBar
                            );
                            // Bound to the view lifecycle, so the observer stops when this tab's
                            // view is destroyed.
                            lineupViewModel.statistics.observe(getViewLifecycleOwner(), formObserver);
                        }
                    }
                });
        recyclerView.setAdapter(adapter);

        Observer<List<MatchDetail>> homeEventsObserver = new Observer<List<MatchDetail>>() {
            @Override
            public void onChanged(List<MatchDetail> detail) {

                // An empty list keeps whatever rows were shown before.
                if ( !detail.isEmpty() ) {
                    MatchDetail matchDetail = detail.get(DEFAULT_INDEX);
                    // Clearing first makes each update a full rebuild rather than an append.
                    adapter.items.clear();

                    // home team header followed by its starting eleven and substitutes
                    MatchDetail.Team home = matchDetail.home;
                    MatchDetail.Coach homeCoach = home.coach;
                    // A missing coach becomes an empty name. The final true marks home-side rows;
                    // the away rows below pass false.
                    adapter.items.add(adapter.new LineupEntry(home.name, homeCoach == null ? "" : homeCoach.name, home.logo,
                            home.formation, true));
                    // Without lineup data a side gets one undefined row instead of the two
                    // labelled sections. For example, a home side with a lineup and an away side
                    // without one gives: home header, starting label and players, substitutes
                    // label and players, away header, undefined row.
                    if (matchDetail.homeLineup != null) {
                        adapter.items.add(adapter.new LineupEntry(adapter.activity.getString(R.string.startLineup), true));
                        adapter.buildLineup(matchDetail, matchDetail.homeLineup.startXI, true);
                        adapter.items.add(adapter.new LineupEntry(adapter.activity.getString(R.string.substLineup), true));
                        adapter.buildLineup(matchDetail, matchDetail.homeLineup.substitutes, true);
                    } else {
                        adapter.items.add(adapter.new LineupEntry(adapter.activity.getString(R.string.undefinedLineup), true));
                    }

                    // away team header followed by its starting eleven and substitutes
                    MatchDetail.Team away = matchDetail.away;
                    MatchDetail.Coach awayCoach = away.coach;
                    adapter.items.add(adapter.new LineupEntry(away.name, awayCoach == null ? "" : awayCoach.name, away.logo,
                            away.formation, false));
                    if (matchDetail.awayLineup != null) {
                        adapter.items.add(adapter.new LineupEntry(adapter.activity.getString(R.string.startLineup), false));
                        adapter.buildLineup(matchDetail, matchDetail.awayLineup.startXI, false);
                        adapter.items.add(adapter.new LineupEntry(adapter.activity.getString(R.string.substLineup), false));
                        adapter.buildLineup(matchDetail, matchDetail.awayLineup.substitutes, false);
                    } else {
                        adapter.items.add(adapter.new LineupEntry(adapter.activity.getString(R.string.undefinedLineup), false));
                    }
                    // The whole list is redrawn because it was rebuilt from scratch.
                    adapter.notifyDataSetChanged();
                }
            }
        };

        fixtureViewModel.events.observe(getViewLifecycleOwner(), homeEventsObserver);

    }
}
