/*
 * Shows fixtures in four lists: live, today, tomorrow and yesterday. onViewCreated does the setup:
 * it gets the activity-scoped FootballViewModel, builds one FixtureAdapter per RecyclerView,
 * observes fixturesLiveW, X, Y and Z into them, computes the three date strings and loads a native
 * ad. Each onResume then does the loading and controls: it subscribes a FixtureSync to the
 * repository's live fixtures and requests fixtures for the three dates. It also logs the screen
 * and turns the activity's floating button and third bottom-navigation item into an update
 * control. viewModel and the date strings are set in onViewCreated, which runs before onResume
 * reads them.
 */
package com.miravex.sat28tech.footballalmanac.UI.Round.tabs;

import app.sync.FixtureSync;
import app.sync.FootballViewModel;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.miravex.sat28tech.footballalmanac.MainActivity;
import com.miravex.sat28tech.footballalmanac.MyApplication;
import com.miravex.sat28tech.footballalmanac.R;
import com.miravex.sat28tech.footballalmanac.UI.Round.ManagerRoundsFragment;

import app.adapters.FixtureAdapter;
import app.fixture.callbacks.RecyclerViewSetup;
import app.rounds.DateRefreshClickListener;
import app.rounds.ManagerRoundsFragmentDirections;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class RoundDateFixturesFragment extends Fragment {

    public FootballViewModel viewModel = null;
    /**
     * Dates in yyyy-MM-dd form from the device clock. They are computed once per view in
     * onViewCreated, not on each resume.
     */
    public String todayDate="";
    public String tomorrowDate="";
    public String yesterdayDate="";


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_round_date_fixtures, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();


        // Loading needs both a league and a season. Until both are set, resume only updates the
        // label and the buttons.
        if (viewModel.leagueIdLive.getValue() != null && viewModel.seasonLive.getValue() != null) {
            int league = viewModel.leagueIdLive.getValue();
            viewModel.repository.getRuleFixturesLiveObservable(league, false).subscribe(new FixtureSync(viewModel, league));
            // The last argument is the day offset that goes with the date passed: 0 for today, 1
            // for tomorrow, -1 for yesterday. The observers below read these lists from
            // fixturesLiveX, Y and Z.
            viewModel.loadFixturesForDate(league, viewModel.seasonLive.getValue(), todayDate, 0);
            viewModel.loadFixturesForDate(league,viewModel.seasonLive.getValue(),tomorrowDate,1);
            viewModel.loadFixturesForDate(league,viewModel.seasonLive.getValue(),yesterdayDate,-1);

        }


        if (MainActivity.instance.appInstance != null) {
            MainActivity.instance.appInstance.logScreenView("RoundDateFixture");
        }
        ((MyApplication)(requireActivity().getApplication())).setTopLabel("datefixtures");

        // The floating button and bottom navigation belong to the activity and are shared with
        // other tabs, so each resume sets the icon, handler and title again.
        // DateRefreshClickListener takes the parent cast to ManagerRoundsFragment, so this tab
        // must be hosted there.
        FloatingActionButton fab = getParentFragment().requireActivity().findViewById(R.id.floatingActionButton);
        fab.setImageDrawable(getParentFragment().getContext().getDrawable(R.drawable.baseline_update_24));
        fab.setOnClickListener(new DateRefreshClickListener((ManagerRoundsFragment) getParentFragment()));
        BottomNavigationView bottomNavigationView = getParentFragment().requireActivity().findViewById(R.id.bottom_navigation);
        // Index 2 is the third menu item; its title becomes "UPDATE" while this tab is shown.
        MenuItem menuItem = bottomNavigationView.getMenu().getItem(2);
        menuItem.setTitle("UPDATE");


    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        // Activity scope shares the fixture LiveData with the parent and the other round tabs.
        viewModel = new ViewModelProvider(requireActivity()).get(FootballViewModel.class);

        FixtureAdapter liveFA = createRecycler(R.id.recy_rounddate_live);
        // Each observer hands its new list straight to its own adapter, with an empty string as
        // the second argument.
        final Observer<List> liveFO = new Observer<List>() {
            @Override
            public void onChanged(List fs) {
                liveFA.updateFixtures(fs,"");
            }
        };
        viewModel.fixturesLiveW.observe(getViewLifecycleOwner(), liveFO);

        FixtureAdapter todayFA = createRecycler(R.id.recy_rounddate_today);
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date today = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(today);
        // Calendar.add carries into larger fields, so adding -1 on the first day of a year moves
        // back into the previous year.
        c.add(Calendar.DAY_OF_YEAR, 1);
        Date tomorrow = c.getTime();
        // Resetting to today is needed because c still holds tomorrow after the first add.
        c.setTime(today);
        c.add(Calendar.DAY_OF_YEAR, -1);
        Date yesterday = c.getTime();
        todayDate = df.format(today);
        tomorrowDate = df.format(tomorrow);
        yesterdayDate = df.format(yesterday);


        final Observer<List> todayFO = new Observer<List>() {
            @Override
            public void onChanged(List fs) {
                todayFA.updateFixtures(fs,"");
            }
        };
        viewModel.fixturesLiveX.observe(getViewLifecycleOwner(), todayFO);

        FixtureAdapter tomorrowFA = createRecycler(R.id.recy_rounddate_tomorrow);
        final Observer<List> tomorrowFO = new Observer<List>() {
            @Override
            public void onChanged(List fs) {
                tomorrowFA.updateFixtures(fs,"");
            }
        };
        viewModel.fixturesLiveY.observe(getViewLifecycleOwner(), tomorrowFO);

        FixtureAdapter yesterdayFA = createRecycler(R.id.recy_rounddate_yesterday);
        final Observer<List> yesterdayFO = new Observer<List>() {
            @Override
            public void onChanged(List fs) {
                yesterdayFA.updateFixtures(fs,"");
            }
        };
        viewModel.fixturesLiveZ.observe(getViewLifecycleOwner(), yesterdayFO);



        TemplateView template = requireView().findViewById(R.id.nativeTemplate_rounddate);
        // The template is shown only when loadNativeAd returns true for it; otherwise it is
        // removed from the layout.
        if (!((MainActivity)getActivity()).loadNativeAd(template,1)) {
            template.setVisibility(View.GONE);
        } else {
            template.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds one list in these steps: find the RecyclerView by id, attach a LinearLayoutManager
     * that recycles children on detach, read the surface and accent colours, and set a
     * FixtureAdapter with 3 as its fourth argument. It uses requireView, so it works only once the
     * view exists.
     */
    public final FixtureAdapter createRecycler(int recyId) {
        RecyclerView recy = requireView().findViewById(recyId);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setRecycleChildrenOnDetach(true);
        TypedValue typedValue = RecyclerViewSetup.setup(recy, layoutManager);
        TypedArray arr = getActivity().obtainStyledAttributes(typedValue.data, new int[]{R.attr.colorSurface});
        int surfaceColor = arr.getColor(0, 0);
        arr = getActivity().obtainStyledAttributes(typedValue.data, new int[]{R.attr.colorAccent});
        int accentColor = arr.getColor(0, 0);
        arr.recycle();

        FixtureAdapter fixtureAdapter = new FixtureAdapter((MainActivity) getActivity(), surfaceColor, accentColor, 3, new FixtureAdapter.OnFixtureClickListener() {
            @Override
            public void onFixtureClick(int leagueId, int seasonId, String round, int fixtureId) {
                // leagueId, seasonId and fixtureId go into the action's arguments map, while the
                // round goes through setRoundId.
                ManagerRoundsFragmentDirections.ActionToManagerFixtureFragment2 action = ManagerRoundsFragmentDirections.actionToManagerFixtureFragment2();
                action.arguments.put("leagueId", leagueId);
                action.arguments.put("seasonId", seasonId);
                action.setRoundId(round);
                action.arguments.put("fixtureId", fixtureId);
                NavController navController = null;
                // findNavController throws when no NavController is found for the view. The error
                // is printed and the tap does nothing.
                try {
                    navController = Navigation.findNavController(requireView());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (navController != null) navController.navigate(action);
            }
        });

        recy.setAdapter(fixtureAdapter);
        return fixtureAdapter;
    }

}
