/*
 * Shows betting odds for the current fixture in a list. onViewCreated reads the fixture view model
 * shared through the parent fragment and themes the list. It asks for odds only when none are
 * cached yet. An OddsObserver, given this fragment and the adapter, then receives each odds value
 * while the view is alive.
 */
package com.miravex.sat28tech.footballalmanac.UI.Fixture.tabs;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miravex.sat28tech.footballalmanac.MainActivity;
import com.miravex.sat28tech.footballalmanac.MyApplication;
import com.miravex.sat28tech.footballalmanac.R;

import app.adapters.OddsAdapter;

import app.fixture.callbacks.OddsObserver;
import app.fixture.callbacks.RecyclerViewSetup;

import app.manager.fixture.FixtureViewModel;

/**
 * Odds tab; it fills its list from the shared view model's odds data.
 */
public class FixtureOddsFragment extends Fragment {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Obtained from the parent fragment so the cached odds outlive this tab's view.
     */
    public FixtureViewModel fixtureViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        return inflater.inflate(R.layout.fragment_fixture_odds, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Screen logging depends on appInstance being set; the top label is set either way.
        if (MainActivity.instance.appInstance != null) {
            MainActivity.instance.appInstance.logScreenView("FixtureOdds");
        }
        ((MyApplication) requireActivity().getApplication()).setTopLabel("odds");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requires a parent fragment host; sibling tabs share this same view model.
        fixtureViewModel = new ViewModelProvider(getParentFragment()).get(FixtureViewModel.class);

        RecyclerView recyclerView = requireView().findViewById(R.id.recy_odds);
        TypedValue typedValue = RecyclerViewSetup.setup(recyclerView, new LinearLayoutManager(getActivity()));
        // The colour pair comes from the style id returned by setup; a missing attribute reads as
        // 0.
        int colorSurface = getContext().obtainStyledAttributes(typedValue.data, new int[] {R.attr.colorSurface }).getColor(0, 0);

        TypedArray writerTypedArray = getContext().obtainStyledAttributes(typedValue.data, new int[] {R.attr.colorAccent});
        int colorAccent = writerTypedArray.getColor(0, 0);
        writerTypedArray.recycle();

        // The adapter is built with null as its final argument.
        OddsAdapter adapter = new OddsAdapter((MainActivity) getActivity(), colorSurface, colorAccent, null);
        recyclerView.setAdapter(adapter);

        // The odds stay in the parent-scoped view model, so returning to the tab reuses them
        // instead of loading again.
        if (fixtureViewModel.odds.getValue() == null)
            fixtureViewModel.loadFixtureOdds();

        OddsObserver predictionsObserver = new OddsObserver(
                FixtureOddsFragment.this,
                adapter
        );
        // Tied to the view lifecycle, so the observer is dropped when the view is destroyed and
        // added again when it is recreated.
        fixtureViewModel.odds.observe(getViewLifecycleOwner(), predictionsObserver);
    }
}
