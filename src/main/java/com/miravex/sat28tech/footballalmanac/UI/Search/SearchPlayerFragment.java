/*
 * Searches players by name, season and league and shows the results in a single-column list. The
 * season list is fixed, while the league list is rebuilt from the activity-scoped leagues LiveData
 * each time it changes, keeping only favourite leagues. A click on search bumps a persistent
 * counter, clears old results, parses the start year and resolves the league id by matching the
 * field's display text. It then either shows the purchase dialog when the search limit is reached
 * without the no-ads flag, or runs PlayerSearchObservable and puts the results into the adapter
 * while toggling the parent's progress bar.
 */
package com.miravex.sat28tech.footballalmanac.UI.Search;

import app.adapters.PlayerLeagueStatAdapter;
import app.api.model.PlayerProfile;
import app.sync.AppSettings;
import app.sync.FootballViewModel;
import app.viewmodel.PlayerSearchObservable;
import app.viewmodel.PlayerSearchViewModel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireConfigs;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireLeague;
import com.miravex.sat28tech.footballalmanac.MainActivity;
import com.miravex.sat28tech.footballalmanac.R;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import popup.RefreshDialog;

@SuppressLint("CheckResult")
public class SearchPlayerFragment extends Fragment {

    /**
     * Scoped to this fragment, while sharedViewModel is scoped to the activity so the league list
     * is shared with other screens.
     */
    public PlayerSearchViewModel playerViewModel;
    public FootballViewModel sharedViewModel = null;
    // counts the searches made so far; the count is checked against the configured search limit
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    public SearchPlayerFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_search_player, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        playerViewModel = new ViewModelProvider(this).get(PlayerSearchViewModel.class);
        sharedViewModel = new ViewModelProvider(getActivity()).get(FootballViewModel.class);

        // Default preferences hold the search counter; the no-ads flag is read later from the
        // activity's own private preferences, a different file.
        prefs = PreferenceManager.getDefaultSharedPreferences(requireActivity());
        prefsEditor = prefs.edit();

        RecyclerView recyclerView = requireView().findViewById(R.id.recy__searchplayer);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));

        // Surface and accent theme colours are read as ints, falling back to 0 when unresolved,
        // and handed to the adapter for drawing the result cards.
        TypedValue typedValue = new TypedValue();
        int colorSurface = getContext().obtainStyledAttributes(typedValue.data, new int[] { R.attr.colorSurface }).getColor(0, 0);
        TypedArray accentAttrs = getContext().obtainStyledAttributes(typedValue.data, new int[] { R.attr.colorAccent });
        int cardColor = accentAttrs.getColor(0, 0);
        accentAttrs.recycle();

        PlayerLeagueStatAdapter playerAdapter = new PlayerLeagueStatAdapter((MainActivity) getActivity(), getView(), colorSurface, cardColor);
        recyclerView.setAdapter(playerAdapter);

        // Only the first four characters of a label are used on search, so "2019/2020" searches
        // season 2019.
        List<String> seasons = new ArrayList<>();
        seasons.add("2010/2011");
        seasons.add("2011/2012");
        seasons.add("2012/2013");
        seasons.add("2013/2014");
        seasons.add("2014/2015");
        seasons.add("2015/2016");
        seasons.add("2016/2017");
        seasons.add("2017/2018");
        seasons.add("2018/2019");
        seasons.add("2019/2020");
        seasons.add("2020/2021");
        seasons.add("2021/2022" );

        MaterialAutoCompleteTextView seasonSearchTxt = (MaterialAutoCompleteTextView) getView().findViewById(R.id.textAutoComplete_searchplayer_season);
        seasonSearchTxt.setAdapter(new ArrayAdapter<String>(seasonSearchTxt.getContext(), android.R.layout.simple_spinner_item, seasons));
        // Passing false sets the default season without running the filter, so the dropdown does
        // not pop open.
        seasonSearchTxt.setText("2021/2022", false);

        MaterialAutoCompleteTextView leagueSearchTxt = (MaterialAutoCompleteTextView) getView().findViewById(R.id.textAutoComplete_searchplayer_league);
        Observer leagueObserver = new Observer() {
            @Override
            public void onChanged(Object listLivedata) {
                // The cast is unchecked and each element is treated as a FireLeague; the "Country
                // - League" label built below must match the text compared on click.
                List<FireLeague> leagues = (List<FireLeague>) listLivedata;
                // only the user's favourite leagues are offered in the league filter
                List<Integer> favorites = AppSettings.getInstance().getFavoriteLeagueIds();
                List<String> leagueStr = new ArrayList<>();

                for (FireLeague league : leagues) {
                    if (favorites.contains(league.leagueId))
                        leagueStr.add(league.countryName.concat(" - ").concat(league.leagueName));
                }

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(leagueSearchTxt.getContext(), android.R.layout.simple_spinner_item, leagueStr);
                leagueSearchTxt.setAdapter(adapter);
            }
        };
        // Tied to the view lifecycle, so updates stop once the view is destroyed and never touch a
        // dead field.
        sharedViewModel.leaguesLive.observe(getViewLifecycleOwner(), leagueObserver);

        Button searchBtn = getView().findViewById(R.id.button_searchplayer_search);
        searchBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The count is read before it is increased, so the limit check uses the old value:
                // with maxNumSearch 5, clicks one to five see 0 to 4 and search, and the sixth
                // sees 5 and gets the dialog. The counter also grows on clicks that end without a
                // search.
                int numTeamSearch = prefs.getInt("PLAYERSEARCHES_OVERALL", 0);
                prefsEditor.putInt("PLAYERSEARCHES_OVERALL", numTeamSearch + 1);
                prefsEditor.apply();

                FireConfigs configs = AppSettings.getInstance().fireConfigs;
                boolean noAds = getActivity().getPreferences(Context.MODE_PRIVATE).getBoolean("NOADS", false);

                // Old results are removed before the new search so an error or early return leaves
                // an empty list.
                if (playerAdapter.leagueStats != null) {
                    playerAdapter.leagueStats.clear();
                    playerAdapter.notifyDataSetChanged();
                }

                // Any view's window token works here; the keyboard is hidden before results
                // arrive.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);// receive window token from any view

                final String playerName = ((AutoCompleteTextView) getView().findViewById(R.id.textAutoComplete_searchplayer_playerName)).getText().toString();
                // The field must begin with four digits; any other text ends the click here
                // without a search.
                int season;
                try {
                    season = Integer.parseInt(seasonSearchTxt.getText().toString().substring(0,4)); // need only beginning year of season
                } catch (StringIndexOutOfBoundsException | NumberFormatException e) {
                    return;
                }
                // All leagues are scanned, not only favourites, and the last equal label wins;
                // typed text that matches none, such as "Premier", leaves 0 while the search still
                // runs because the field is not empty.
                int leagueId = 0; // stays 0 when no league matches
                if (sharedViewModel.leaguesLive.getValue() != null)
                    for (FireLeague league : sharedViewModel.leaguesLive.getValue() )
                        if (league.countryName.concat(" - ").concat(league.leagueName).equals(leagueSearchTxt.getText().toString())) {
                            leagueId = league.leagueId;
                        }

                // Requires at least four characters of name and some league text; otherwise the
                // click does nothing more.
                if (playerName.length() > 3 && leagueSearchTxt.getText().toString().isEmpty() == false) {
                    // The parent fragment's view must contain progressBar_search, as the tabbed
                    // search host does.
                    ProgressBar progressBar = getParentFragment().getView().findViewById(R.id.progressBar_search);
                    // Users without the no-ads flag who reached the configured limit get the
                    // dialog instead of a search; confirming it starts the no-ads purchase.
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
                    else {

                        // Shown before subscribing and hidden again in both the result and error
                        // callbacks.
                        progressBar.setVisibility(View.VISIBLE);
                        Observable.create(new PlayerSearchObservable(playerViewModel, playerName, leagueId, season))
                                .subscribe(new Consumer<List<PlayerProfile>>() {

                            @Override
                            public void accept(List<PlayerProfile> leagues) {
                                // The adapter's list is replaced by the received list and redrawn.
                                playerAdapter.leagueStats = leagues;
                                playerAdapter.notifyDataSetChanged();
                                progressBar.setVisibility(View.GONE);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable error) {
                                // An error only hides the bar; the list stays empty from the
                                // earlier clear.
                                progressBar.setVisibility(View.GONE);
                            }
                        });
                    }

                }

            }


        });
    }

}
