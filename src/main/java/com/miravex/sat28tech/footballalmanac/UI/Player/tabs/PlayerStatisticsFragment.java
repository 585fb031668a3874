/*
 * Shows the statistics tab of the player screen: a season picker over a fixed list from 2010/2011
 * to 2021/2022 and a list of per-league statistics. It reads playerId and seasonId from the
 * ManagerPlayerViewModel owned by the parent ManagerPlayerFragment, shows the current season in
 * the picker, and calls loadStatistics when another season is picked. The statistics LiveData
 * fills the adapter and hides the parent's progress bar, while changes to statisticsHistory show
 * the player's name from the first statistics entry. On resume it logs a screen view, records
 * "performances" as the top label and has the parent rebind the exit button.
 */
package com.miravex.sat28tech.footballalmanac.UI.Player.tabs;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.model.PlayerProfile;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.miravex.sat28tech.footballalmanac.MainActivity;
import com.miravex.sat28tech.footballalmanac.MyApplication;
import com.miravex.sat28tech.footballalmanac.R;
import com.miravex.sat28tech.footballalmanac.UI.Player.ManagerPlayerFragment;

import app.adapters.PlayerLeagueStatAdapter;

import app.fixture.callbacks.RecyclerViewSetup;

import tasks.AnalyticsTracker;

import manager.player.ManagerPlayerViewModel;

import java.util.ArrayList;
import java.util.List;

public class PlayerStatisticsFragment extends Fragment {

    public ManagerPlayerViewModel playerViewModel;

    public PlayerStatisticsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_player_statistics, container, false);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the parent's shared progress bar so it does not stay visible after this tab leaves
        // the screen.
        ProgressBar progressBar = getParentFragment().getView().findViewById(R.id.progressBar_player);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker analyticsTracker = MainActivity.instance.appInstance;
        // When the tracker is null, no screen view is logged.
        if(analyticsTracker != null)
            analyticsTracker.logScreenView("PlayerStatistics");

        ((MyApplication)requireActivity().getApplication()).setTopLabel("performances");
        ((ManagerPlayerFragment)getParentFragment()).setupExitButton();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Uses the parent as owner, so this is the same instance whose playerId and seasonId the
        // parent set.
        playerViewModel = new ViewModelProvider(getParentFragment()).get(ManagerPlayerViewModel.class);

        // Entries are "start/end" strings; the click handler below parses their first four
        // characters as the season's start year.
        ArrayList<String> seasons = new ArrayList<>();
        seasons.add("2010/2011");
        seasons.add("2011/2012");
        seasons.add("2012/2013");
        seasons.add("2013/2014");
        seasons.add("2014/2015");
        seasons.add("2015/2016");
        seasons.add("2016/2017");
        seasons.add("2017/2018");
        seasons.add("2018/2019");
        seasons.add("2019/2020");
        seasons.add("2020/2021");
        seasons.add("2021/2022");

        final ProgressBar progressBar = getParentFragment().getView().findViewById(R.id.progressBar_player);

        MaterialAutoCompleteTextView sel = getView().findViewById(R.id.textAutoComplete_playerstat_season);
        sel.setAdapter(new ArrayAdapter<String>(sel.getContext(), android.R.layout.simple_spinner_item, seasons));

        // The season id is used as a start year, so seasonId 2019 gives the text "2019/2020".
        int seasonId = playerViewModel.seasonId;
        String defaultSeason = String.valueOf(seasonId)
                .concat("/")
                .concat(String.valueOf(seasonId + 1));
        // Passing false sets the text without filtering, so the dropdown does not open or narrow
        // to matching entries.
        sel.setText(defaultSeason, false);

        RecyclerView statistics = (RecyclerView)requireView().findViewById(R.id.recy_playerstat_leagues);

        // setup attaches the layout manager and returns a TypedValue whose data is used as a style
        // resource for the surface and accent colours, which fall back to 0 when absent.
        TypedValue typedValue = RecyclerViewSetup.setup(statistics, new LinearLayoutManager(getActivity()));
        int[] attrs = new int[] { R.attr.colorSurface };
        TypedArray ta = getContext().obtainStyledAttributes(typedValue.data, attrs);
        int surfaceColor = ta.getColor(0, 0);
        attrs = new int[] { R.attr.colorAccent };
        TypedArray ta2 = getContext().obtainStyledAttributes(typedValue.data, attrs);
        int accentColor = ta2.getColor(0, 0);
        ta2.recycle();

        // The adapter starts with a null list; the click handler checks for null before clearing
        // it.
        PlayerLeagueStatAdapter playerStatAdapter = new PlayerLeagueStatAdapter(((MainActivity)getActivity()), null, surfaceColor, accentColor);
        statistics.setAdapter(playerStatAdapter);

        sel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                progressBar.setVisibility(View.VISIBLE);
                // Empties the rows at once so the previous season's figures are not shown while
                // the new season loads.
                if(playerStatAdapter.leagueStats != null){
                    playerStatAdapter.leagueStats.clear();
                    playerStatAdapter.notifyDataSetChanged();
                }
                // Example: picking position 8, "2018/2019", takes substring "2018" and requests
                // season 2018 for the same player.
                playerViewModel.loadStatistics(playerViewModel.playerId, Integer.parseInt(seasons.get(position).substring(0, 4)), false);
            }
        });

        Observer<List<PlayerProfile>> statisticsObserver = new Observer<List<PlayerProfile>>() {
            public void onChanged(final List<PlayerProfile> leagues) {
                // Arriving results end the loading state that the picker click started.
                progressBar.setVisibility(View.GONE);
                playerStatAdapter.leagueStats = leagues;
                playerStatAdapter.notifyDataSetChanged();
            }
        };
        // Bound to the view lifecycle, so updates stop once the view is destroyed.
        playerViewModel.statistics.observe(getViewLifecycleOwner(), statisticsObserver);

        Observer<List<PlayerProfile>> statisticsHistoryObserver = new Observer<List<PlayerProfile>>() {
            public void onChanged(final List<PlayerProfile> profiles) {
                // Although triggered by statisticsHistory, the name comes from the first entry of
                // statistics; the checks skip the update when that list is null or empty, or its
                // first entry or name is null.
                TextView tv = requireView().findViewById(R.id.textView_playerstat_name);
                if(playerViewModel.statistics.getValue() != null
                        && playerViewModel.statistics.getValue().size() > 0
                        && playerViewModel.statistics.getValue().get(0) != null
                            && playerViewModel.statistics.getValue().get(0).name != null)
                    tv.setText(playerViewModel.statistics.getValue().get(0).name);
            }
        };
        playerViewModel.statisticsHistory.observe(getViewLifecycleOwner(), statisticsHistoryObserver);
    }
}
