/*
 * Shows the head-to-head fixtures in a list. onViewCreated takes the FixtureViewModel from the
 * parent fragment, builds a FixtureAdapter coloured from the theme, starts a prediction load only
 * when predictions has no value yet, and lets a Head2HeadObserver fill the adapter whenever
 * predictions changes. onResume logs the screen view and sets the application's top label to "h2h"
 * each time the tab comes back.
 */
package com.miravex.sat28tech.footballalmanac.UI.Fixture.tabs;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.FixtureAdapter;
import app.fixture.callbacks.Head2HeadObserver;
import app.fixture.callbacks.RecyclerViewSetup;
import app.manager.fixture.FixtureViewModel;

import com.miravex.sat28tech.footballalmanac.MainActivity;
import com.miravex.sat28tech.footballalmanac.MyApplication;
import com.miravex.sat28tech.footballalmanac.R;

/**
 * Fragment with data about head2head matches.
 */
public class Head2HeadFragment extends Fragment {

    public FixtureViewModel viewModel;

    public static final int DEFAULT_TAB = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater, ViewGroup parent,
        Bundle savedInstanceState
    ) {
        View view = inflater.inflate(
            R.layout.fragment_fixture_h2h, parent, false
        );

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (MainActivity.instance.appInstance != null) {
            MainActivity.instance.appInstance.logScreenView("FixtureH2H");
        }

        // requireActivity throws if the fragment is detached; the label is written on every
        // resume, so returning to this tab sets it again.
        MyApplication application = (MyApplication) requireActivity().getApplication();
        application.setTopLabel("h2h");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Get the FixtureViewModel shared with the parent fragment
        this.viewModel = new ViewModelProvider(getParentFragment()).get(FixtureViewModel.class);

        RecyclerView recyclerView = requireView().findViewById(R.id.recy_h2h);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        // Set up of an graphics style of recycler view
        TypedValue typedValue = RecyclerViewSetup.setup(recyclerView, linearLayoutManager);

        // Make decision about color normal
        TypedArray arr = getContext().obtainStyledAttributes(typedValue.data, new int[]{R.attr.colorSurface});
        // typedValue.data, filled by RecyclerViewSetup.setup, is used as the style whose
        // colorSurface is read; a missing attribute yields Color.TRANSPARENT.
        int colorNormal = arr.getColor(0, Color.TRANSPARENT);

        // Make decision about color header
        TypedArray arr2 = getContext().obtainStyledAttributes(typedValue.data, new int[] {R.attr.colorAccent});
        // The accent colour is read from the same style and becomes the header colour passed to
        // the adapter.
        int colorHeader = arr2.getColor(0, Color.TRANSPARENT);
        arr2.recycle();

        // The adapter creates the card we want :-)
        final FixtureAdapter fixtureAdapter = new FixtureAdapter(
            (MainActivity) getActivity(),
            colorNormal, colorHeader, 10, null
        );

        recyclerView.setAdapter(fixtureAdapter);

        // Load the data when none is available yet
        if (viewModel.predictions.getValue() == null) {
            // Because the ViewModel belongs to the parent, predictions already loaded on an
            // earlier visit to this tab are reused instead of fetched again.
            viewModel.loadFixturePrediction();
        }

        // Get fixture and set cards on
        final Head2HeadObserver dataLoader = new Head2HeadObserver(
            fixtureAdapter
        );

        // The observer is tied to the view lifecycle, so it stops when the view is destroyed and a
        // new one is registered the next time onViewCreated runs.
        this.viewModel.predictions.observe(getViewLifecycleOwner(), dataLoader);
    }
}
