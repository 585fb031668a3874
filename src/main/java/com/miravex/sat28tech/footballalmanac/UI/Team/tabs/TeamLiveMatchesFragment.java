/*
 * Shows the team's last, next and live fixtures in three lists. onViewCreated starts the loads,
 * builds one FixtureAdapter per list and observes lastFixturesLive, nextFixturesLive and
 * liveFixturesLive. onResume starts both loads again, turns the activity's floating button into a
 * refresh button and renames the third bottom-navigation item. Tapping a fixture navigates,
 * through the parent fragment's NavController, to the fixture screen with the league, season,
 * round and fixture ids.
 */
package com.miravex.sat28tech.footballalmanac.UI.Team.tabs;

import app.sync.FootballViewModel;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireFixture;
import com.miravex.sat28tech.footballalmanac.MainActivity;
import com.miravex.sat28tech.footballalmanac.MyApplication;
import com.miravex.sat28tech.footballalmanac.R;
import com.miravex.sat28tech.footballalmanac.UI.Team.ManagerTeamFragment;
import com.miravex.sat28tech.footballalmanac.UI.Team.ManagerTeamFragmentDirections;

import app.adapters.FixtureAdapter;
import tasks.AnalyticsTracker;
import app.fixture.callbacks.RecyclerViewSetup;
import app.viewmodel.RefreshClickListener;
import app.viewmodel.TeamDataViewModel;

import java.util.List;

public class TeamLiveMatchesFragment extends Fragment {

    /**
     * Set in onViewCreated, which runs before onResume, so the loads started in onResume find it
     * non-null.
     */
    public TeamDataViewModel liveMatchesViewModel = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_team_livematches, container, false);
    }


    /**
     * Builds the RecyclerView with the given id and returns its adapter, so the caller can feed
     * that list from its own observer. It needs the view to exist, because requireView throws
     * otherwise.
     */
    public final FixtureAdapter setupMatchList(int id) {

        RecyclerView recyclerView;

        recyclerView = requireView().findViewById(id);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getActivity());
        layoutManager.setSmoothScrollbarEnabled(true);

        TypedValue recvwtv = RecyclerViewSetup.setup(recyclerView, layoutManager);

        int surfaceColor = this.getActivity().obtainStyledAttributes(recvwtv.data,
                new int[]{R.attr.colorSurface}).getColor(0, 0);
        TypedArray accentArray = this.getActivity().obtainStyledAttributes(recvwtv.data,
                new int[]{R.attr.colorAccent});
        int accentColor2  = accentArray.getColor(0, 0);
        accentArray.recycle();

        int type = 10;

        // The same navigation logic is created once per list, so taps in the last, next and live
        // lists all behave alike.
        FixtureAdapter.OnFixtureClickListener listener = new FixtureAdapter.OnFixtureClickListener() {
            @Override
            public void onFixtureClick(int leagueId, int season, String round, int fixtureId) {


                // The generated Directions builder carries the four tapped ids as arguments to the
                // fixture screen.
                ManagerTeamFragmentDirections.ActionManagerTeamFragmentToManagerFixtureFragment action =
                        ManagerTeamFragmentDirections.builder();
                action.setLeagueId(leagueId);
                action.setSeasonId(season);
                action.setRoundId(round);
                action.setFixtureId(fixtureId);

                // The NavController is looked up from the parent's view because the navigation
                // action belongs to ManagerTeamFragment.
                NavController navController = Navigation.findNavController(getParentFragment().getView());

                navController.navigate(action);

            }

        };

        FixtureAdapter adapter = new FixtureAdapter((MainActivity) this.getActivity(),
                surfaceColor, accentColor2, type, listener);
        recyclerView.setAdapter(adapter);

        return adapter;
    }

    @Override
    public void onResume() {

        // Both loads run again on every resume, so returning to this tab asks for fresh last, next
        // and live fixtures.
        super.onResume();

        //get fixtures
        liveMatchesViewModel.loadNextAndLastFixtures(liveMatchesViewModel.teamId);
        liveMatchesViewModel.loadLiveFixtures(liveMatchesViewModel.teamId);

        //setup FA
        AnalyticsTracker ana =  MainActivity.instance.appInstance;
        if(ana!= null) ana.logScreenView("TeamLiveMatches");

        ((MyApplication) requireActivity().getApplication()).setTopLabel("livematches");

        //set up fab
        ManagerTeamFragment currentfragment = (ManagerTeamFragment) getParentFragment();

        // The floating button belongs to the activity and is shared between screens, so its icon
        // and click listener are replaced on each resume. RefreshClickListener receives the parent
        // fragment.
        FloatingActionButton fab = currentfragment.requireActivity().findViewById(R.id.floatingActionButton);
        Context context = currentfragment.getContext();
        fab.setImageDrawable(context.getDrawable(R.drawable.baseline_update_24));
        fab.setOnClickListener(new RefreshClickListener(currentfragment));

        //change label bn
        BottomNavigationView bottomNavigationView = currentfragment.requireActivity().findViewById(R.id.
                bottom_navigation);
        // Index 2 is the third menu item; its title is set to "UPDATE" while this tab is showing.
        bottomNavigationView.getMenu().getItem(2).setTitle("UPDATE");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        FootballViewModel globalViewModel = new ViewModelProvider(requireActivity()).
                get(FootballViewModel.class);

        // Parent-fragment scope, so teamId is the one the parent screen set for the shown team.
        liveMatchesViewModel = new ViewModelProvider(requireParentFragment()).get(TeamDataViewModel.class);

        //get fixtures
        liveMatchesViewModel.loadNextAndLastFixtures(liveMatchesViewModel.teamId);
        liveMatchesViewModel.loadLiveFixtures(liveMatchesViewModel.teamId);

        //load live matches
        final FixtureAdapter lastadapter = setupMatchList(R.id.recy_teammatches_last);
        // Each call builds its own RecyclerView, layout manager and adapter; the three lists share
        // no state apart from the resolved colours.
        final FixtureAdapter nextadapter = setupMatchList(R.id.recy_teammatches_next);
        final FixtureAdapter liveadapter = setupMatchList(R.id.recy_teammatches_live);

        final Observer<List<FireFixture>> lastfixturesObserver = new Observer<List<FireFixture>>() {
            @Override
            public void onChanged(List<FireFixture> fireFixtures) {
                lastadapter.updateFixtures(fireFixtures, "");
            }
        };

        // Observing after the loads have started does no harm, because LiveData hands its latest
        // value to an observer as soon as the observer becomes active.
        liveMatchesViewModel.lastFixturesLive.observe(getViewLifecycleOwner(), lastfixturesObserver);

        final Observer<List<FireFixture>> nextfixturesObserver = new Observer<List<FireFixture>>() {
            @Override
            public void onChanged(List<FireFixture> fireFixtures) {
                nextadapter.updateFixtures(fireFixtures, "");
            }
        };

        // The next-fixtures list is refreshed on its own whenever nextFixturesLive changes.
        liveMatchesViewModel.nextFixturesLive.observe(getViewLifecycleOwner(), nextfixturesObserver);

        final Observer<List<FireFixture>> livefixturesObserver = new Observer<List<FireFixture>>() {
            @Override
            public void onChanged(List<FireFixture> fireFixtures) {
                liveadapter.updateFixtures(fireFixtures, "");
            }
        };

        // Live fixtures are handled like the other two lists; each observer is dropped when the
        // view lifecycle ends.
        liveMatchesViewModel.liveFixturesLive.observe(getViewLifecycleOwner(), livefixturesObserver);



    }
}
