/*
 * Shows the timeline of a match's events in a list, rebuilt whenever the parent fragment's
 * FixtureViewModel publishes new match details. onViewCreated gets the shared view model, sets up
 * the RecyclerView and themed colours, then creates an EventAdapter whose events and results lists
 * the observer refills together. Each results entry is the running score shown beside the event at
 * the same index. onResume records the screen view and updates the application's top label each
 * time the tab becomes visible.
 */
package com.miravex.sat28tech.footballalmanac.UI.Fixture.tabs;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miravex.sat28tech.footballalmanac.MainActivity;
import com.miravex.sat28tech.footballalmanac.MyApplication;
import com.miravex.sat28tech.footballalmanac.R;

import app.adapters.EventAdapter;

import app.api.model.MatchDetail;

import app.fixture.callbacks.RecyclerViewSetup;

import app.manager.fixture.FixtureViewModel;

import tasks.AnalyticsTracker;

import java.util.List;

public class FixtureEventsFragment extends Fragment {

    //********************************************************
    // Member variables
    //********************************************************

    public FixtureViewModel eventsViewModel;

    //********************************************************
    // Lifecycle
    //********************************************************

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_fixture_events, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The tracker may be absent, in which case the screen view is simply not logged.
        AnalyticsTracker a = MainActivity.instance.appInstance;
        if (a != null) a.logScreenView("FixtureEvents");

        ((MyApplication)requireActivity().getApplication()).setTopLabel("events");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoping to the parent fragment returns the view model instance held by that parent, so
        // this tab must be hosted as a child fragment or getParentFragment() yields null.
        eventsViewModel = new ViewModelProvider(getParentFragment()).get(FixtureViewModel.class);

        RecyclerView r = requireView().findViewById(R.id.recy_events);
        // The returned TypedValue's data is used below as the style resource whose colours are
        // read.
        TypedValue typedValue = RecyclerViewSetup.setup(r, new LinearLayoutManager(getActivity()));

        TypedArray typedArray = getContext().obtainStyledAttributes(typedValue.data, new int[]{R.attr.colorSurface});
        // A colour of 0 (transparent) is used if the style does not define the attribute.
        int surface = typedArray.getColor(0, 0);

        typedArray = getContext().obtainStyledAttributes(typedValue.data, new int[]{R.attr.colorAccent});
        int accent = typedArray.getColor(0, 0);
        typedArray.recycle();

        final EventAdapter adapter = new EventAdapter((MainActivity)getActivity(), surface, accent);
        r.setAdapter(adapter);

        final Observer<List<MatchDetail>> observer = new Observer<List<MatchDetail>>() {
            @Override
            public void onChanged(List<MatchDetail> fixtures) {
                // An empty list leaves the adapter showing whatever it held before.
                if (fixtures.size() > 0) {
                    int awayGoals = 0;
                    // Only the first fixture in the list supplies events.
                    List<MatchDetail.MatchEvent> events = fixtures.get(0).events;
                    // Both lists are cleared together because results must stay index-aligned with
                    // events.
                    adapter.events.clear();
                    adapter.results.clear();
                    // Only events that already have an elapsed minute are shown
                    for (MatchDetail.MatchEvent event : events) {
                        Integer elapsed = event.time.elapsed;
                        if (elapsed != null && elapsed.intValue() > 0) {
                            adapter.events.add(event);
                        }
                    }
                    // Placeholder row when nothing has happened yet
                    if (adapter.events.size() == 0) {
                        adapter.events.add(new MatchDetail.MatchEvent());
                    }
                    // Running score after each event, home first
                    int homeGoals = 0;
                    for (MatchDetail.MatchEvent event : adapter.events) {
                        if (event.type.equalsIgnoreCase("goal")) {
                            if (event.isHomeTeam) {
                                homeGoals++;
                            } else {
                                awayGoals++;
                            }
                        }
                        // For a home goal, then a card, then an away goal, this adds " 1 - 0 ", "
                        // 1 - 0 ", " 1 - 1 ".
                        adapter.results.add(" " + String.valueOf(homeGoals) + " - " + String.valueOf(awayGoals) + " ");
                    }
                    // Notified only after both lists are rebuilt, so rows never read mismatched
                    // indices.
                    adapter.notifyDataSetChanged();
                }
            }
        };

        // Tied to the view lifecycle so the observer is dropped when the view is destroyed and
        // re-registered on recreation.
        eventsViewModel.events.observe(getViewLifecycleOwner(), observer);
    }
}
