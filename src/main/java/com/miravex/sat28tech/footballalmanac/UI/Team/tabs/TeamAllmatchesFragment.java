/*
 * Shows all of the team's fixtures for one league and season, which the user picks from two
 * dropdowns. In onViewCreated the fragment takes the TeamDataViewModel scoped to its parent
 * fragment, so it shares one instance with the other team tabs. A leaguesLive observer fills both
 * dropdowns from the first league, stores the chosen ids with setIds and asks loadLeaSeaFixtures
 * for that team's matches. A teamFixturesLive observer then fills a FixtureAdapter, hides the
 * parent's progress bar and logs which league and season were viewed.
 */
package com.miravex.sat28tech.footballalmanac.UI.Team.tabs;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireFixture;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireLeague;
import com.miravex.sat28tech.footballalmanac.MainActivity;
import com.miravex.sat28tech.footballalmanac.MyApplication;
import com.miravex.sat28tech.footballalmanac.R;
import com.miravex.sat28tech.footballalmanac.UI.Team.ManagerTeamFragment;

import app.adapters.FixtureAdapter;
import tasks.AnalyticsTracker;
import app.fixture.callbacks.RecyclerViewSetup;
import listeners.FixtureClickCallback;
import app.viewmodel.TeamDataViewModel;

import java.util.ArrayList;
import java.util.List;

public class TeamAllmatchesFragment extends Fragment {

    /**
     * Set in onViewCreated and null before that; it holds the parent-scoped instance, so teamId
     * and the LiveData it exposes belong to the team the parent screen shows.
     */
    public TeamDataViewModel viewModel = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_team_allmatches, container, false);
    }

    @Override
    public void onResume() {

        super.onResume();

        //setup FA
        AnalyticsTracker ana =  MainActivity.instance.appInstance;
        // appInstance can be null, so the screen view is logged only when a tracker exists. The
        // cast that follows needs this fragment to be a child of ManagerTeamFragment, or it throws
        // ClassCastException.
        if(ana != null) ana.logScreenView("TeamAllmatches");

        ((MyApplication) requireActivity().getApplication()).setTopLabel("allmatches");
        ((ManagerTeamFragment) getParentFragment()).setupExitButton();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // Scoping to requireParentFragment rather than to this fragment lets sibling tabs read the
        // same loaded data.
        viewModel = new ViewModelProvider(requireParentFragment()).get(TeamDataViewModel.class);

        //spinner choose league
        final Observer<List<FireLeague>> leaguesObserver = new Observer<List<FireLeague>>() {


            @Override
            public void onChanged(List<FireLeague> fireLeagues) {

                List<String> leaguesto = new ArrayList<>();
                List<String> seasonsto = new ArrayList<>();
                int currentleague = 0;
                String currentleaguename = "";
                int currenteason = 0;
                String currenteasonname = "";


                // The first league is the default selection, so the list must hold at least one
                // entry. Its name is shortened the same way as the dropdown items, e.g. "UEFA
                // Champions League" becomes "Champions League", so that setText matches an item.
                currentleague = fireLeagues.get(0).leagueId;
                currentleaguename = fireLeagues.get(0).leagueName.replace("UEFA ", "").
                        replace("World Cup - Qualification", "WC Qualif.");

                for(FireLeague league : fireLeagues) {
                    leaguesto.add(league.leagueName.replace("UEFA ", "").
                            replace("World Cup - Qualification", "WC Qualif."));
                }


                //seasonsto
                if(fireLeagues.get(0).seasonCurrent != null) {
                    // Seasons come only from the first league: the current season first, then the
                    // history entries in their stored order.
                    seasonsto.add(String.valueOf((fireLeagues.get(0).seasonCurrent.seasonYear)));
                    currenteason = fireLeagues.get(0).seasonCurrent.seasonYear;
                    currenteasonname = String.valueOf((fireLeagues.get(0).seasonCurrent.seasonYear));
                }

                if(fireLeagues.get(0).seasonsHystory != null) {
                    for(FireLeague.season seasony : fireLeagues.get(0).seasonsHystory) {
                        seasonsto.add(String.valueOf(seasony.seasonYear));
                    }

                    // With no current season, the default falls back to the last history entry.
                    // For example, a history of 2019, 2020, 2021 selects 2021. With neither a
                    // current season nor any history, the season id stays 0 and its name stays
                    // empty.
                    if(currenteasonname.isEmpty() && !fireLeagues.get(0).seasonsHystory.isEmpty()) {
                        currenteasonname = String.valueOf(fireLeagues.get(0).seasonsHystory.
                                get(fireLeagues.get(0).seasonsHystory.size() - 1).seasonYear);
                        currenteason = fireLeagues.get(0).seasonsHystory.
                                get(fireLeagues.get(0).seasonsHystory.size() - 1).seasonYear;
                    }
                }




                // getView is non-null here because the observer is bound to the view lifecycle
                // owner, and this instance was set up with getViewLifecycleOwner.
                MaterialAutoCompleteTextView eleague = getView().findViewById(R.id.textAutoComplete_teamallmatches_league);

                ArrayAdapter<String> adapterer = new ArrayAdapter<>(eleague.getContext(),
                        android.R.layout.simple_spinner_item, leaguesto);

                eleague.setAdapter(adapterer);

                // Passing false to setText fills the field without filtering the adapter or
                // popping up the dropdown.
                eleague.setText(currentleaguename, false);

                MaterialAutoCompleteTextView eseason = getView().findViewById(R.id.textAutoComplete_teamallmatches_season);

                ArrayAdapter<String> adapterer2 = new ArrayAdapter<>(eseason.getContext(),
                        android.R.layout.simple_spinner_item, seasonsto);

                eseason.setAdapter(adapterer2);

                eseason.setText(currenteasonname, false);

                //setup fixtures


                viewModel.setIds(currentleague, currenteason);

                // The first fixture load happens only here, after the leagues arrive. The observer
                // on teamFixturesLive below renders the matches for the team.
                viewModel.loadLeaSeaFixtures(currentleague, currenteason, viewModel.teamId);


                //chane items
                eleague.setOnItemClickListener(new AllmatchesLeagueClickListener(TeamAllmatchesFragment.this, seasonsto,
                        fireLeagues, adapterer2, eseason));

                // Both listeners are rebuilt on every leagues update, so they capture the lists
                // and adapters built in this call.
                eseason.setOnItemClickListener(new AllmatchesSeasonClickListener(TeamAllmatchesFragment.this, seasonsto));


            }
        };

        // Bound to the view lifecycle, so the observer is removed when the view is destroyed and
        // registered again on the next onViewCreated.
        viewModel.leaguesLive.observe(getViewLifecycleOwner(), leaguesObserver);




        //load fixtures
        RecyclerView allmatchesRec = requireView().findViewById(R.id.recy_teamallmatches);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getActivity());
        layoutManager.setSmoothScrollbarEnabled(true);

        // The TypedValue returned by RecyclerViewSetup.setup supplies the style resource that
        // colorSurface and colorAccent are resolved against. A missing attribute yields colour 0.
        TypedValue recvwtv = RecyclerViewSetup.setup(allmatchesRec, layoutManager);

        int surfaceColor = this.getActivity().obtainStyledAttributes(recvwtv.data,
                new int[]{R.attr.colorSurface}).getColor(0, 0);
        TypedArray accentArray = this.getActivity().obtainStyledAttributes(recvwtv.data,
                new int[]{R.attr.colorAccent});
        int accentColor2  = accentArray.getColor(0, 0);
        accentArray.recycle();

        int type=1;
        // FixtureClickCallback receives this fragment so that a tapped fixture can be handled from
        // here.
        FixtureAdapter adapter = new FixtureAdapter((MainActivity) this.getActivity(),
                surfaceColor, accentColor2, type, new FixtureClickCallback(TeamAllmatchesFragment.this));
        allmatchesRec.setAdapter(adapter);

        final Observer<List<FireFixture>> teamfixturesObserver = new Observer<List<FireFixture>>() {
            @Override
            public void onChanged(List<FireFixture> fireFixtures) {
                adapter.updateFixtures(fireFixtures, "");

                // The progress bar belongs to the parent's layout. It is hidden on every update,
                // including one with an empty list.
                ProgressBar pbar = getParentFragment().getView().findViewById(R.id.progressBar_Team);
                pbar.setVisibility(View.GONE);

                // Involvement is logged only for a non-empty list, using the league name and
                // season year of the first fixture.
                if(fireFixtures.size() > 0) {
                    AnalyticsTracker ana = MainActivity.instance.appInstance;
                    String leaguename = fireFixtures.get(0).leagueName;
                    if (ana != null) ana.logInvolvement("LeagueInvolved", leaguename);

                    String seasonyear = String.valueOf(fireFixtures.get(0).seasonYear);
                    if (ana != null) ana.logInvolvement("SeasonInvolved", seasonyear);
                }

            }
        };

        viewModel.teamFixturesLive.observe(getViewLifecycleOwner(), teamfixturesObserver);

    }
}
