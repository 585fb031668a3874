/*
 * Shows the rounds of the selected league and season as a calendar list and keeps the view model's
 * selected round in step with it. onViewCreated builds the RecyclerView and RoundCalendarAdapter,
 * then observes roundsLive on the activity-scoped FootballViewModel. Each new round list does the
 * following: it picks a round, reports it through the adapter listener to viewModel.selectRound,
 * sorts the rounds and the round statuses, scrolls to the selected row after a short delay, and
 * hides the parent's progress bar. onResume logs the screen and asks the parent
 * ManagerRoundsFragment to set up its exit button, so this tab must be hosted inside that parent.
 */
package com.miravex.sat28tech.footballalmanac.UI.Round.tabs;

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

import app.adapters.RankingComparator;
import app.adapters.FixtureComparator;
import app.adapters.RoundCalendarAdapter;
import app.api.model.RoundInfo;
import app.fixture.callbacks.RecyclerViewSetup;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.miravex.sat28tech.footballalmanac.MainActivity;
import com.miravex.sat28tech.footballalmanac.MyApplication;
import com.miravex.sat28tech.footballalmanac.R;
import com.miravex.sat28tech.footballalmanac.UI.Round.ManagerRoundsFragment;

import java.util.Collections;
import java.util.List;

public class RoundCalendarFragment extends Fragment {

    public RoundCalendarAdapter calendarAdapter;
    public FootballViewModel viewModel = null;
    public RecyclerView calendarList;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_round_calendar, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When appInstance is null, the screen view is not logged.
        if (MainActivity.instance.appInstance != null) {
            MainActivity.instance.appInstance.logScreenView("RoundCalendar");
        }
        ((MyApplication)(requireActivity().getApplication())).setTopLabel("calendar");
        ((ManagerRoundsFragment)getParentFragment()).setupExitButton();

    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        calendarList = requireView().findViewById(R.id.recy_calendar);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // Recycling children on detach returns the row views to the view pool when the list is
        // detached, for example when the tab is swapped out.
        layoutManager.setRecycleChildrenOnDetach(true);
        TypedValue typedValue = RecyclerViewSetup.setup(calendarList, layoutManager);
        TypedArray arr = getContext().obtainStyledAttributes(typedValue.data, new int[]{R.attr.colorSurface});
        int surfaceColor = arr.getColor(0, 0);
        arr = getContext().obtainStyledAttributes(typedValue.data, new int[]{R.attr.colorAccent});
        int accentColor = arr.getColor(0, 0);
        arr.recycle();

        // The rounds observer below also calls this listener directly. viewModel is read only when
        // a round is selected, by which time the assignment a few lines below has run.
        calendarAdapter = new RoundCalendarAdapter((MainActivity) getActivity(), surfaceColor, accentColor, new RoundCalendarAdapter.RoundSelectionListener() {
            @Override
            public void onRoundSelect(String roundName) {
                viewModel.selectRound(roundName);
            }
        });
        calendarList.setAdapter(calendarAdapter);


        // Activity scope shares leagueIdLive, roundLive and the round markers with the parent and
        // the other round tabs.
        viewModel = new ViewModelProvider(getActivity()).get(FootballViewModel.class);


        MaterialAutoCompleteTextView league = (MaterialAutoCompleteTextView) getView().findViewById(R.id.textAutoComplete_calendar_league);
        MaterialAutoCompleteTextView season = (MaterialAutoCompleteTextView) getView().findViewById(R.id.textAutoComplete_calendar_season);

        final Observer<List<RoundInfo>> roundsObserver = new CalendarHolder() {
            @Override
            public void onChanged(List<RoundInfo> rsss) {


                // League 39 uses sort type 0 and every other league uses 1. The value is stored on
                // the adapter and passed to FixtureComparator.
                int sortType = viewModel.leagueIdLive.getValue() == 39 ? 0 : 1;

                // Selection order is: a round already held in roundLive, then the live round, then
                // the ongoing-or-upcoming choice below, then the ongoing round, then the last
                // listed round. Each marker is tested with isEmpty, so none may be null.
                String ongoingRound = viewModel.ongoingRound;
                String liveRound = viewModel.liveRound;
                String upcomingRound = viewModel.upcomingRound;
                String selectedRound = viewModel.roundLive.getValue();
                calendarAdapter.selectedIndex = sortType;
                calendarAdapter.rounds = rsss;
                if (!selectedRound.isEmpty()) {
                    calendarAdapter.selectedRound = selectedRound;
                } else if (!liveRound.isEmpty()) {
                    calendarAdapter.selectedRound = liveRound;
                } else if (!upcomingRound.isEmpty()) {
                    // A time stays 0 when its round is not in the list. Example: ongoing ends at
                    // 1000 and upcoming starts at 1200, so ongoing is kept; if ongoing ends at
                    // 1500, upcoming wins. If neither round is found, both are 0 and ongoing is
                    // chosen whenever it is named.
                    long ongoingEnd = 0L;
                    long upcomingStart = 0L;
                    for (RoundInfo round : rsss) {
                        if (round.roundName.equals(ongoingRound)) {
                            ongoingEnd = round.dateEnd;
                        }
                        if (round.roundName.equals(upcomingRound)) {
                            upcomingStart = round.dateStart;
                        }
                    }
                    // Prefer the ongoing round while it ends no later than the upcoming one starts
                    if (ongoingEnd <= upcomingStart && !ongoingRound.isEmpty()) {
                        calendarAdapter.selectedRound = ongoingRound;
                    } else {
                        calendarAdapter.selectedRound = upcomingRound;
                    }
                } else if (!ongoingRound.isEmpty()) {
                    calendarAdapter.selectedRound = ongoingRound;
                } else if (rsss.size() > 0) {
                    calendarAdapter.selectedRound = rsss.get(rsss.size() - 1).roundName;
                }
                // Sends the choice to viewModel.selectRound through the listener given to the
                // adapter. This happens before the list is sorted.
                calendarAdapter.listener.onRoundSelect(calendarAdapter.selectedRound);
                // adapter.rounds is the same object as rsss, so this sorts rsss in place. The
                // index search below therefore sees the same order as the adapter rows.
                Collections.sort(calendarAdapter.rounds, new FixtureComparator(calendarAdapter, sortType));
                calendarAdapter.notifyDataSetChanged();

                // roundStatuses is the view model's own list, so RankingComparator sorts that
                // shared list in place.
                calendarAdapter.roundStatuses = viewModel.roundStatuses;
                Collections.sort(calendarAdapter.roundStatuses, new RankingComparator(calendarAdapter));
                calendarAdapter.notifyDataSetChanged();

                // Finds the selected round's row in the sorted list. A round name that appears
                // twice schedules one scroll for each match.
                for (int i = 0; i < rsss.size(); i++)
                    if (rsss.get(i).roundName != null)
                        if (rsss.get(i).roundName.equals(calendarAdapter.selectedRound)) {
                            calendarList.hasNestedScrollingParent();

                            // The 100 ms delay lets the list lay out the new data before
                            // PositionRunnable, which is given this observer, moves to row i.
                            calendarList.postDelayed(new PositionRunnable(this, i), 100);
                        }


                // progressBar_Round is in the parent fragment's view. RoundFixturesFragment shows
                // it when a load starts, and it is hidden here once rounds arrive.
                ProgressBar progressBar = (ProgressBar) getParentFragment().getView().findViewById(R.id.progressBar_Round);
                progressBar.setVisibility(View.GONE);


            }
        };
        // Tied to the view lifecycle, so the observer stops when the view is destroyed. A new view
        // receives the current list again.
        viewModel.roundsLive.observe(getViewLifecycleOwner(), roundsObserver);

    }

    /**
     * Rounds observer of the calendar tab; PositionRunnable reaches the tab through it.
     */
    public abstract class CalendarHolder implements Observer<List<RoundInfo>> {
        /**
         * Captured from the enclosing instance when the observer is built, giving code outside
         * this class a typed handle to the tab.
         */
        public final RoundCalendarFragment fragment = RoundCalendarFragment.this;
    }
}
