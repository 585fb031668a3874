/*
 * Shows the fixtures of one round, with buttons to step to the previous or next round.
 * onViewCreated builds the list and its FixtureAdapter, wires the round buttons and observes
 * fixturesRoundLive on the activity-scoped FootballViewModel. Each new fixtures list replaces the
 * FixturesObserver attached to roundLive, and that observer gets the list, adapter, title and
 * buttons through FixturesHolder. onResume logs the screen and asks the view model to load the
 * round's fixtures, showing the parent's progress bar if it does.
 */
package com.miravex.sat28tech.footballalmanac.UI.Round.tabs;

import app.sync.FootballViewModel;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.FixtureAdapter;
import app.fixture.callbacks.RecyclerViewSetup;
import app.rounds.ManagerRoundsFragmentDirections;

import com.miravex.sat28tech.footballalmanac.MainActivity;
import com.miravex.sat28tech.footballalmanac.MyApplication;
import com.miravex.sat28tech.footballalmanac.R;

import listeners.PreviousRoundClickListener;
import popup.NextRoundClickListener;

import java.util.List;

public class RoundFixturesFragment extends Fragment {

    public FootballViewModel viewModel = null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_round_fixtures, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (MainActivity.instance.appInstance != null) {
            MainActivity.instance.appInstance.logScreenView("RoundFixture");
        }
        // Runs on every resume, so coming back to the tab requests the round's fixtures again.
        showProgressBar();
        ((MyApplication)(requireActivity().getApplication())).setTopLabel("fixtures");


    }

    /**
     * Needs viewModel, which onViewCreated sets. The parent's bar is made visible only when
     * loadRoundFixtures("") returns true; the calendar tab hides the same bar.
     */
    public final void showProgressBar() {
        ProgressBar progressBar = getParentFragment().requireView().findViewById(R.id.progressBar_Round);

        if (viewModel.loadRoundFixtures("")) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        viewModel = new ViewModelProvider(getActivity()).get(FootballViewModel.class);



        RecyclerView recy = requireView().findViewById(R.id.recy_summary);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        TypedValue typedValue = RecyclerViewSetup.setup(recy, layoutManager);
        TypedArray arr = getContext().obtainStyledAttributes(typedValue.data, new int[]{R.attr.colorSurface});
        int surfaceColor = arr.getColor(0, 0);
        arr = getContext().obtainStyledAttributes(typedValue.data, new int[]{R.attr.colorAccent});
        int accentColor = arr.getColor(0, 0);
        arr.recycle();

        // The adapter gets 2 as its fourth argument. A tap builds the fixture action from the
        // league, season, round and fixture ids and navigates with this view's NavController.
        FixtureAdapter fixtureAdapter = new FixtureAdapter((MainActivity) getActivity(), surfaceColor, accentColor, 2, new FixtureAdapter.OnFixtureClickListener() {
            @Override
            public void onFixtureClick(int leagueId, int seasonId, String round, int fixtureId) {
                ManagerRoundsFragmentDirections.ActionToManagerFixtureFragment2 action = ManagerRoundsFragmentDirections.actionToManagerFixtureFragment2();
                action.arguments.put("leagueId", leagueId);
                action.arguments.put("seasonId", seasonId);
                action.setRoundId(round);
                action.arguments.put("fixtureId", fixtureId);
                NavController navController = Navigation.findNavController(getView());
                navController.navigate(action);
            }
        });

        recy.setAdapter(fixtureAdapter);

        Button testButton = (Button)requireView().findViewById(R.id.button_summary_next);
        testButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                throw new RuntimeException("Test Crash"); // Force a crash
            }
        });


        Button previous = (Button) getView().findViewById(R.id.button_summary_prev);
        // Each round button gets a listener that holds this fragment.
        previous.setOnClickListener(new PreviousRoundClickListener(this));

        Button next = (Button) getView().findViewById(R.id.button_summary_next);
        next.setOnClickListener(new NextRoundClickListener(this));

        TextView roundTitle = (TextView) getView().findViewById(R.id.textView_summary_round);




        // Each new fixture list first removes the previous FixturesObserver from roundLive, so
        // only one round observer is active and it holds the latest list. LiveData delivers
        // roundLive's current value to the new observer once the view is started.
        final Observer<List> summaryObserver = new FixturesHolder(fixtureAdapter, roundTitle, next, previous) {
            // The most recent round observer, kept so the next fixture list can detach it.
            private FixturesObserver currentRoundObserver = null;

            @Override
            public void onChanged(List fs) {
                if (currentRoundObserver != null) {
                    viewModel.roundLive.removeObserver(currentRoundObserver);
                }
                FixturesObserver fixturesObserver = new FixturesObserver(this, fs);
                currentRoundObserver = fixturesObserver;
                viewModel.roundLive.observe(getViewLifecycleOwner(), fixturesObserver);
            }
        };
        viewModel.fixturesRoundLive.observe(getViewLifecycleOwner(), summaryObserver);

    }

    /**
     * Fixtures observer of the matches tab; each FixturesObserver it creates reaches the tab's
     * list, title and round buttons through it.
     */
    public abstract class FixturesHolder implements Observer<List> {
        /**
         * Captured from the enclosing instance. The other fields are set once in the constructor
         * and shared by every FixturesObserver made from this holder.
         */
        public final RoundFixturesFragment fragment = RoundFixturesFragment.this;
        public final FixtureAdapter adapter;
        public final TextView titleView;
        public final Button nextButton;
        public final Button previousButton;

        public FixturesHolder(FixtureAdapter adapter, TextView titleView, Button nextButton, Button previousButton) {
            this.adapter = adapter;
            this.titleView = titleView;
            this.nextButton = nextButton;
            this.previousButton = previousButton;
        }
    }
}
