/*
 * Shows four ranked player lists for the selected round (scorers, assists, yellow cards and red
 * cards), each in its own RecyclerView backed by a ScorerAdapter. onViewCreated builds the
 * adapters with theme colours and per-list click handlers, then subscribes them to four LiveData
 * lists of the activity-scoped view model, bound to the view lifecycle. onResume either starts a
 * reload, clearing the lists and showing the parent's progress bar, or fills the adapters straight
 * from the values already held. onPause hides that progress bar. onResume relies on the adapters
 * created in onViewCreated, which the fragment lifecycle runs first.
 */
package com.miravex.sat28tech.footballalmanac.UI.Round.tabs;

import app.api.model.ConfigsOnSubscribe;
import app.api.model.RedCardsClickHandler;
import app.adapters.ScorerAdapter;
import app.fixture.callbacks.FixtureOddsObserver;
import app.fixture.callbacks.Head2HeadObserver;
import app.fixture.callbacks.PredictionsObserver;
import handlers.AssistersClickHandler;
import handlers.ScorersClickHandler;
import app.sync.FootballViewModel;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miravex.sat28tech.footballalmanac.MainActivity;
import com.miravex.sat28tech.footballalmanac.MyApplication;
import com.miravex.sat28tech.footballalmanac.R;
import com.miravex.sat28tech.footballalmanac.UI.Round.ManagerRoundsFragment;

import java.util.List;

public class RoundScorersFragment extends Fragment {

    /**
     * Created in onViewCreated and used by onResume and the observers; each one is rebuilt
     * whenever the view is recreated.
     */
    public ScorerAdapter scorersAdapter;
    public ScorerAdapter assistersAdapter;
    public ScorerAdapter yellowersAdapter;
    public ScorerAdapter redCardsAdapter;
    /**
     * Obtained from the activity's ViewModelProvider, so it is the same instance the standings tab
     * gets from the same activity.
     */
    public FootballViewModel viewModel = null;
    static public final int defaultTab = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_round_scorers, container, false);
    }

    /**
     * Hides the parent's progress bar so that it does not stay visible after this tab is left.
     */
    @Override
    public void onPause() {
        super.onPause();
        ProgressBar progressBar = getParentFragment().requireView().findViewById(R.id.progressBar_Round);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();

        ProgressBar progressBar = getParentFragment().requireView().findViewById(R.id.progressBar_Round);

        // A true result from loadTopPlayers leads to emptied lists and a visible spinner until the
        // observers deliver data. A false result means the LiveData values already held are shown
        // as they are.
        if (viewModel.loadTopPlayers()) {
            progressBar.setVisibility(View.VISIBLE);
            scorersAdapter.clearScorers();
            assistersAdapter.clearScorers();
            yellowersAdapter.clearScorers();
            redCardsAdapter.clearScorers();
        } else {
            scorersAdapter.setScorers(viewModel.topScorersLive.getValue());
            assistersAdapter.setScorers(viewModel.topAssistsLive.getValue());
            yellowersAdapter.setScorers(viewModel.topYellowCardsLive.getValue());
            redCardsAdapter.setScorers(viewModel.topRedCardsLive.getValue());
        }

        // Screen logging is skipped when the activity has no app instance. The top label and the
        // exit button are reset on every resume.
        if (MainActivity.instance.appInstance != null)
            MainActivity.instance.appInstance.logScreenView("RoundScorers");
        ((MyApplication) requireActivity().getApplication()).setTopLabel("scorers");
        ((ManagerRoundsFragment) getParentFragment()).setupExitButton();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewModel = new ViewModelProvider(requireActivity()).get(FootballViewModel.class);

        RecyclerView scorersRecycler = requireView().findViewById(R.id.recy_scorers);
        RecyclerView assistsRecycler = requireView().findViewById(R.id.recy_assisters);
        RecyclerView yellowersRecycler = requireView().findViewById(R.id.recy_yellowers);
        RecyclerView redCardsRecycler = requireView().findViewById(R.id.recy_redders);

        LinearLayoutManager manager1 = new LinearLayoutManager(getActivity());
        LinearLayoutManager manager2 = new LinearLayoutManager(getActivity());
        LinearLayoutManager manager3 = new LinearLayoutManager(getActivity());
        LinearLayoutManager manager4 = new LinearLayoutManager(getActivity());

        scorersRecycler.setLayoutManager(manager1);
        assistsRecycler.setLayoutManager(manager2);
        yellowersRecycler.setLayoutManager(manager3);
        redCardsRecycler.setLayoutManager(manager4);

        TypedValue typedValue = new TypedValue();

        int backgroundColor, primaryColor;
        // The colours come from the theme attributes colorSurface and colorAccent, and getColor
        // falls back to 0 when an attribute does not resolve to a colour.
        TypedArray a = requireContext().obtainStyledAttributes(typedValue.data, new int[]{R.attr.colorSurface});
        backgroundColor = a.getColor(0, 0);

        a = requireContext().obtainStyledAttributes(typedValue.data, new int[]{R.attr.colorAccent});
        primaryColor = a.getColor(0, 0);
        a.recycle();

        // Each adapter gets a distinct index from 0 to 3 and its own click handler wrapping this
        // fragment.
        scorersAdapter = new ScorerAdapter((MainActivity) getActivity(), backgroundColor, primaryColor, 0, new ScorersClickHandler(this));
        assistersAdapter = new ScorerAdapter((MainActivity) getActivity(), backgroundColor, primaryColor, 1, new AssistersClickHandler(this));
        yellowersAdapter = new ScorerAdapter((MainActivity) getActivity(), backgroundColor, primaryColor, 2, new ConfigsOnSubscribe(this));
        redCardsAdapter = new ScorerAdapter((MainActivity) getActivity(), backgroundColor, primaryColor, 3, new RedCardsClickHandler(this));

        scorersRecycler.setAdapter(scorersAdapter);
        assistsRecycler.setAdapter(assistersAdapter);
        yellowersRecycler.setAdapter(yellowersAdapter);
        redCardsRecycler.setAdapter(redCardsAdapter);

        // Only the scorers list uses an inline lambda. The other three lists get observer classes,
        // and the red-card one wraps this fragment rather than its adapter. All four are tied to
        // getViewLifecycleOwner, so they stop when the view is destroyed and do not stack up when
        // it is recreated.
        Observer<List> scorersObserver = scorers -> {
            scorersAdapter.setScorers(scorers);
        };
        viewModel.topScorersLive.observe(getViewLifecycleOwner(), scorersObserver);

        Observer<List> assistersObserver = new FixtureOddsObserver(assistersAdapter);
        viewModel.topAssistsLive.observe(getViewLifecycleOwner(), assistersObserver);

        Observer<List> yellowersObserver = new Head2HeadObserver(yellowersAdapter);
        viewModel.topYellowCardsLive.observe(getViewLifecycleOwner(), yellowersObserver);

        Observer<List> redCardsObserver = new PredictionsObserver(this);
        viewModel.topRedCardsLive.observe(getViewLifecycleOwner(), redCardsObserver);
    }
}
