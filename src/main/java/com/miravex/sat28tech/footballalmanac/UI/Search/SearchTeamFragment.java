/*
 * Searches teams by name into a three-column grid and opens the team screen with the chosen
 * TeamId. Each onResume takes over the activity's shared toolbar, floating button and third
 * bottom-navigation label for this screen, since those views belong to the activity. Search clicks
 * follow the same counter and limit rule as the player search, using the TEAMSEARCHES_OVERALL key,
 * but show no progress bar and drop errors. While the view lives, the back button asks for
 * confirmation and then ends the process.
 */
package com.miravex.sat28tech.footballalmanac.UI.Search;

import app.adapters.TeamAdapter;
import api.football.PlayerSearchSource;
import app.sync.AppSettings;
import app.viewmodel.TeamSearchHelper;
import app.viewmodel.TeamSearchConsumer;
import app.viewmodel.TeamSearchViewModel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chartboost.sdk.Chartboost;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireConfigs;
import com.miravex.sat28tech.footballalmanac.MainActivity;
import com.miravex.sat28tech.footballalmanac.R;

import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;

import java.util.HashMap;

import popup.ExitConfirmDialog;
import popup.RefreshDialog;

public class SearchTeamFragment extends Fragment {

    public static final int defaultTab = 0;

    public TeamSearchViewModel teamViewModel;
    // counts the searches made so far; the count is checked against the configured search limit
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    public SearchTeamFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) // removes the 3 dots menu
    {
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // required so that onCreateOptionsMenu is called and can clear the menu
        setHasOptionsMenu(true);

        return inflater.inflate(R.layout.fragment_search_team, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the title, back arrow and its listener are
        // set again each time.
        MaterialToolbar toolbar = (MaterialToolbar) requireActivity().findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.appbar_name_team);
        toolbar.setSubtitle(R.string.app_name);
        toolbar.setNavigationIcon(R.drawable.white_arrow_back_24);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                try {
                    // The map always holds "tab", so the rounds screen always receives "HIGHLIGHT"
                    // and the "NONE" branch is not taken.
                    HashMap< String, Object > parameters = new HashMap<>();
                    parameters.put("tab", "HIGHLIGHT");
                    NavController navController = Navigation.findNavController(SearchTeamFragment.this.requireView());
                    Bundle arguments = new Bundle();
                    if (parameters.containsKey("tab"))
                        arguments.putString("tab", (String) parameters.get("tab"));
                    else
                        arguments.putString("tab", "NONE");
                    navController.navigate(R.id.action_managerSearchFragment_to_managerRoundsFragment, arguments);
                } catch (Exception e) {
                    // Navigation fails with an exception when no controller is found or the action
                    // is not valid from the current destination; it is printed and the click then
                    // does nothing.
                    e.printStackTrace();
                }
            }
        });

        // MainActivity.instance must be set; the screen view is logged only when appInstance
        // exists.
        if (MainActivity.instance.appInstance != null)
            MainActivity.instance.appInstance.logScreenView("SearchTeam");

        FloatingActionButton fab = requireActivity().findViewById(R.id.floatingActionButton);
        fab.setImageDrawable(requireContext().getDrawable(R.drawable.baseline_exit_to_app_black_24));
        // The floating button gets the exit icon, and its clicks go to TeamSearchHelper, which is
        // handed this fragment.
        fab.setOnClickListener(new TeamSearchHelper(this));

        // relabel the third bottom navigation item
        MenuItem teamItem = ((BottomNavigationView) requireActivity().findViewById(R.id.bottom_navigation)).getMenu().getItem(2);
        // Index 2 is the third item, so the bottom menu must have at least three items or getItem
        // throws.
        teamItem.setTitle("EXIT");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Fragment-scoped; its repository feeds the search source on each click.
        teamViewModel = new ViewModelProvider(this).get(TeamSearchViewModel.class);

        prefs = PreferenceManager.getDefaultSharedPreferences(requireActivity());
        prefsEditor = prefs.edit();

        RecyclerView recyclerView = requireView().findViewById(R.id.recy_search_teams);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        TypedValue typedValue = new TypedValue();
        int colorSurface = getContext().obtainStyledAttributes(typedValue.data, new int[] { R.attr.colorSurface }).getColor(0, 0);
        TypedArray accentAttrs = getContext().obtainStyledAttributes(typedValue.data, new int[] { R.attr.colorAccent });
        int cardColor = accentAttrs.getColor(0, 0);
        accentAttrs.recycle();

        // Only "TeamId" is put in the map, so a tap on team 42 sends TeamId=42 and tab="NONE".
        TeamAdapter teamAdapter = new TeamAdapter((MainActivity)getActivity(), colorSurface, cardColor, new TeamAdapter.TeamSelectListener() {
            @Override
            public void onTeamSelected(int teamId)
            {
                HashMap< String, Object > parameters = new HashMap<>();
                parameters.put("TeamId", teamId);
                NavController navController = Navigation.findNavController(SearchTeamFragment.this.requireView());
                Bundle arguments = new Bundle();
                if (parameters.containsKey("TeamId"))
                    arguments.putInt("TeamId", (Integer) parameters.get("TeamId"));
                else
                    arguments.putInt("TeamId", 0);
                if (parameters.containsKey("tab"))
                    arguments.putString("tab", (String) parameters.get("tab"));
                else
                    arguments.putString("tab", "NONE");
                navController.navigate(R.id.action_managerSearchFragment_to_managerTeamFragment, arguments);
            }
        });
        recyclerView.setAdapter(teamAdapter);

        Button searchBtn = getView().findViewById(R.id.button_search);
        searchBtn.setOnClickListener(new View.OnClickListener() // depress search button
        {

            @SuppressLint("CheckResult")
            @Override
            public void onClick(View v) {
                // The count is read before the increment, so with maxNumSearch 5 the sixth click
                // is the first to see 5 and hit the limit; clicks with names too short still raise
                // the count.
                int numTeamSearch = prefs.getInt("TEAMSEARCHES_OVERALL", 0);
                prefsEditor.putInt("TEAMSEARCHES_OVERALL", numTeamSearch + 1);
                prefsEditor.apply();

                FireConfigs configs = AppSettings.getInstance().fireConfigs;
                boolean noAds = getActivity().getPreferences(Context.MODE_PRIVATE).getBoolean("NOADS", false);

                // Previous results are cleared at once so the grid is empty while the new search
                // runs.
                if (teamAdapter.teams != null) {
                    teamAdapter.teams.clear();
                    teamAdapter.notifyDataSetChanged();
                }

                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);// receive window token from any view

                final String teamName = ((AutoCompleteTextView)getView().findViewById(R.id.textAutoComplete_search_teamName)).getText().toString();
                // Needs at least four characters: "Ajax" searches, "PSG" does nothing beyond the
                // counter update.
                if (teamName.length() > 3) {
                    if (noAds == false && numTeamSearch >= configs.maxNumSearch.intValue())
                    {
                        RefreshDialog refreshDialog = new RefreshDialog((MainActivity) getActivity(), new RefreshDialog.RefreshDialogListener() {
                            @Override
                            public void onConfirm() {
                                ((MainActivity) getActivity()).purchaseNoAds();
                            }
                        });

                        // show refresh dialog
                        refreshDialog.dialog.show();
                    }
                    else
                        Observable.create(new PlayerSearchSource(teamViewModel.repository, teamName)).subscribe(new TeamSearchConsumer(teamAdapter), Functions.emptyConsumer());
                }
            }
        });

        // Enabled from the start, so it replaces the default back behaviour on this screen.
        OnBackPressedCallback backButtonListener = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed()
            {
                // When Chartboost.c() returns true the press is consumed with no dialog.
                if (Chartboost.c())
                    return;
                // ask before closing the app
                ExitConfirmDialog dial = new ExitConfirmDialog((MainActivity) getActivity(), new ExitConfirmDialog.ExitConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Ends the whole process at once rather than finishing the activity.
                        System.exit(0);
                    }
                });
                dial.dialog.show();
            }
        };

        // the callback is active only while the fragment's view is alive
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backButtonListener);
    }

}
