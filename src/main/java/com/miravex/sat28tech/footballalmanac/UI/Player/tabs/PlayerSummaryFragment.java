/*
 * Shows one player's profile as a tab nested inside a parent player fragment. On view creation it
 * takes the view model scoped to the parent fragment and the one scoped to the activity, shows the
 * parent's progress bar, and requests statistics for the player and season that the parent view
 * model holds. When the statistics LiveData emits, it fills the text fields from the first
 * profile. It also sets flag images by matching the nationality and birth country against the
 * activity-scoped country list. The parent must be a ManagerPlayerFragment whose view contains
 * progressBar_player, because both the casts and the lookups depend on it.
 */
package com.miravex.sat28tech.footballalmanac.UI.Player.tabs;

import app.api.model.PlayerProfile;
import app.sync.FootballViewModel;
import app.sync.ImageLoader;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.ads.nativetemplates.TemplateView;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCountry;
import com.miravex.sat28tech.footballalmanac.MainActivity;
import com.miravex.sat28tech.footballalmanac.MyApplication;
import com.miravex.sat28tech.footballalmanac.R;
import com.miravex.sat28tech.footballalmanac.UI.Player.ManagerPlayerFragment;

import manager.player.ManagerPlayerViewModel;
import tasks.AnalyticsTracker;

import java.util.List;

public class PlayerSummaryFragment extends Fragment {


    /**
     * Scoped to the parent fragment, so it is the same instance the parent gets; playerId and
     * seasonId are read from it before loading.
     */
    public ManagerPlayerViewModel playerViewModel;
    /**
     * Activity-scoped; its countriesLive list is the only source of the flag images.
     */
    public FootballViewModel sharedViewModel=null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_player_summary, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The progress bar lives in the parent's view, not this tab's, so it is hidden here too
        // when the tab pauses before any data has arrived.
        ProgressBar progressBar = getParentFragment().getView().findViewById(
                R.id.progressBar_player);
        progressBar.setVisibility(View.GONE); // Hide loading indicator
    }

    @Override
    public void onResume()  {
        super.onResume();
        //RECORD SCREEN VIEW
        AnalyticsTracker tracker = MainActivity.instance.appInstance;
        // The tracker is read from the static activity instance and may be null, in which case no
        // screen view is logged.
        if (tracker != null) {
            tracker.logScreenView("PlayerSummary");
        }

        MyApplication appInstance = (MyApplication) requireActivity().getApplication();
        appInstance.setTopLabel("player");

        // The cast fails with ClassCastException under any other parent; the parent is asked to
        // set up its exit control on every resume of this tab.
        ManagerPlayerFragment playerFragment = (ManagerPlayerFragment) getParentFragment();
        playerFragment.setupExitButton();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        playerViewModel = new ViewModelProvider(this.requireParentFragment()).get(ManagerPlayerViewModel.class);
        sharedViewModel=new ViewModelProvider(this.requireActivity()).get(FootballViewModel.class);

        // Show progress indicator
        ProgressBar progressBar = getParentFragment().getView().findViewById(
                R.id.progressBar_player);
        progressBar.setVisibility(View.VISIBLE); // Show loading indicator

        // Load the statistics of the selected player and season
        playerViewModel.loadStatistics(playerViewModel.playerId, playerViewModel.seasonId, true);
        // Runs on every emission while the view is alive: it always hides the progress bar but
        // uses only the first profile in the list.
        Observer<List<PlayerProfile>> observer = new Observer<List<PlayerProfile>>() {
            @Override
            public void onChanged(List<PlayerProfile> players) {
                // Player data has been loaded, update the UI

                progressBar.setVisibility(View.GONE); // Hide loading indicator
                // Update the summary TextViews
                TextView player_name = getView().findViewById(R.id.textView_playersummary_name);
                TextView player_surname = getView().findViewById(R.id.textView_playersummary_surname);

                TextView player_age = getView().findViewById(R.id.textView_playersummary_age);
                TextView player_nationality = getView().findViewById(R.id.textView_playersummary_nationality);
                TextView player_height = getView().findViewById(R.id.textView_playersummary_height);
                TextView player_weight = getView().findViewById(R.id.textView_playersummary_weight);
                TextView player_birthplace = getView().findViewById(R.id.textView_playersummary_birthplace);
                TextView player_birthdate = getView().findViewById(R.id.textView_playersummary_birthdate);

                ImageView player_flag = getView().findViewById(R.id.imageView_playersummary_flag);
                ImageView player_flagbirth = getView().findViewById(R.id.imageView_playersummary_flagBirth);

                // An empty list leaves every field with its layout text; only the progress bar
                // changes.
                if(players.size()>0) {
                    player_name.setText("First name: ".concat(players.get(0).firstname));
                    player_surname.setText("Last name: ".concat(players.get(0).lastname));

                    // First and last name are always written, while each optional field below is
                    // written only when non-null, so a missing value keeps the layout's default
                    // text.
                    if (players.get(0).age != null)
                        player_age.setText("Age: " + String.valueOf(players.get(0).age));

                    if (players.get(0).nationality != null)
                        player_nationality.setText("Nationality: " + players.get(0).nationality);

                    if (players.get(0).weight != null)
                        player_weight.setText("Weight: " + String.valueOf(players.get(0).weight));

                    if (players.get(0).height != null)
                        player_height.setText("Height: " + String.valueOf(players.get(0).height));

                    if (players.get(0).dateBirth != null)
                        player_birthdate.setText("Birthdate: " + players.get(0).dateBirth);

                    // Both parts must be present; for example, "Rosario" and "Argentina" give
                    // "Birthplace: Rosario (Argentina)".
                    if ((players.get(0).placeBirth != null) && (players.get(0).countryBirth != null)) {
                        player_birthplace.setText("Birthplace: " + players.get(0).placeBirth+" ("+
                                players.get(0).countryBirth+")");
                    }

                    // Names are compared exactly and case-sensitively. The loop does not stop at a
                    // match, so one country can set both flags when nationality and birth country
                    // are equal.
                    for (FireCountry country : sharedViewModel.countriesLive.getValue()) {
                        if (country.country.countryName.equals(players.get(0).nationality)) {
                            ImageLoader.load(requireActivity(), country.country.countryFlag, player_flag);
                        }
                        if (country.country.countryName.equals(players.get(0).countryBirth)) {
                            ImageLoader.load(requireActivity(), country.country.countryFlag, player_flagbirth);
                        }
                    }
                }
            }
        };

        // Observe the statistics LiveData of the ViewModel
        playerViewModel.statisticsHistory.observe(getViewLifecycleOwner(), observer);

            // Whether the native ad slot is shown depends only on the boolean returned by the
            // activity's loadNativeAd.
            TemplateView templateView = requireView().findViewById(R.id.nativeTemplate_playersummary_native);
            boolean showAd=((MainActivity) getActivity()).loadNativeAd(templateView, 1);
            if (!showAd) {
                templateView.setVisibility(View.GONE);
            } else {
                templateView.setVisibility(View.VISIBLE);
            }
        }
}
