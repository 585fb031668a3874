/*
 * Shows the standings of the selected league, split into groups, with a header row per group and a
 * coloured marker for prize positions. onViewCreated sets up the RecyclerView and
 * StandingsAdapter, asks the activity-scoped view model to load standings, and observes
 * standingsLive. Each emission rebuilds the adapter's parallel standings and colours lists,
 * updates the league name and logo, and hides the parent's progress bar. Tapping a row with a team
 * id loads that team's info and shows it in a popup once the matching TeamInfo arrives. onResume
 * logs the screen and resets the parent's top label and exit button.
 */
package com.miravex.sat28tech.footballalmanac.UI.Round.tabs;

import app.adapters.StandingsAdapter;
import app.api.model.TeamInfo;
import app.fixture.callbacks.RecyclerViewSetup;
import app.sync.AppSettings;
import app.sync.FootballViewModel;
import popup.TeamPopup;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireStanding;
import com.miravex.sat28tech.footballalmanac.MainActivity;
import com.miravex.sat28tech.footballalmanac.MyApplication;
import com.miravex.sat28tech.footballalmanac.R;
import com.miravex.sat28tech.footballalmanac.UI.Round.ManagerRoundsFragment;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class RoundStandingsFragment extends Fragment {

    public FootballViewModel viewModel = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_round_standings, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        ProgressBar progressBar = getParentFragment().getView().findViewById(R.id.progressBar_Round);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (MainActivity.instance.appInstance != null)
            MainActivity.instance.appInstance.logScreenView("RoundStanding");
        ((MyApplication) requireActivity().getApplication()).setTopLabel("standing");
        ((ManagerRoundsFragment) getParentFragment()).setupExitButton();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Activity-scoped, so the standings and the selected league come from the same instance
        // the scorers tab uses.
        viewModel = new ViewModelProvider(getActivity()).get(FootballViewModel.class);
        RecyclerView standingsRecycler = requireView().findViewById(R.id.recy_standings);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // The TypedValue returned here supplies the data passed to obtainStyledAttributes below.
        TypedValue typedValue = RecyclerViewSetup.setup(standingsRecycler, layoutManager);

        int backgroundColor, primaryColor;
        TypedArray a = getContext().obtainStyledAttributes(typedValue.data, new int[]{R.attr.colorSurface});
        backgroundColor = a.getColor(0, 0);

        a = getContext().obtainStyledAttributes(typedValue.data, new int[]{R.attr.colorAccent});
        primaryColor = a.getColor(0, 0);
        a.recycle();

        // One popup is built per view and reused for every row tap.
        TeamPopup popup = new TeamPopup(getView(), (MainActivity) getActivity());

        StandingsAdapter standingsAdapter = new StandingsAdapter((MainActivity) getActivity(), backgroundColor, primaryColor, new StandingsAdapter.StandingsListener() {
            @Override
            public void onStandingClick(FireStanding standing) {
                Integer teamId = standing.teamId;
                if (teamId != null) {
                    viewModel.loadTeamInfo(teamId);
                    Observer<TeamInfo> teamObserver = teamInfo -> {
                        // Only this row's team is shown, not the one clicked before.
                        if (teamInfo == null || !teamId.equals(teamInfo.id)) {
                            return;
                        }
                        popup.dialog.show();
                        popup.populate(teamInfo, standing);
                    };
                    // Removing every observer this view owner holds on teamInfoLive before adding
                    // the new one keeps at most one popup observer alive. Without it, earlier taps
                    // could reopen the popup when later team data arrives.
                    viewModel.teamInfoLive.removeObservers(getViewLifecycleOwner());
                    viewModel.teamInfoLive.observe(getViewLifecycleOwner(), teamObserver);
                }
            }
        });
        standingsRecycler.setAdapter(standingsAdapter);

        // Loading starts before the observer is attached; LiveData still hands its latest value to
        // the observer once the view lifecycle is started.
        viewModel.loadStandings();

        // standings and colors must stay index-aligned, so every entry added to one list is
        // matched by one in the other. A null colour means no marker, as for header rows and rows
        // without a prize.
        Observer<List<FireStanding>> standingsObserver = standings -> {
            standingsAdapter.standings.clear();
            standingsAdapter.colors.clear();
            ArrayList<ColorStateList> promotionColors = new ArrayList<>();
            promotionColors.add(ContextCompat.getColorStateList(standingsAdapter.activity, R.color.red_800));
            promotionColors.add(ContextCompat.getColorStateList(standingsAdapter.activity, R.color.amber_900));
            promotionColors.add(ContextCompat.getColorStateList(standingsAdapter.activity, R.color.amber_400));
            promotionColors.add(ContextCompat.getColorStateList(standingsAdapter.activity, R.color.deep_orange_300));
            promotionColors.add(ContextCompat.getColorStateList(standingsAdapter.activity, R.color.deep_orange_100));
            ColorStateList otherPrizeColor = ContextCompat.getColorStateList(standingsAdapter.activity, R.color.deep_purple_700);
            // Index into promotionColors: reset at each group start, advanced whenever the promotion prize changes
            int colorIndex = 0;
            for (int i = 0; i < standings.size(); i++) {
                FireStanding standing = standings.get(i);
                // A rank of 1 marks the start of a group, so a header entry built from
                // groupStanding goes in before the row itself.
                if (standing.rank == 1) {
                    // header row for the group
                    standingsAdapter.standings.add(new FireStanding(standing.groupStanding));
                    standingsAdapter.colors.add(null);
                    // For later groups the index starts at -1, so the increment at the group's
                    // first promotion row brings it to 0.
                    if (i > 1) {
                        colorIndex = -1;
                    } else {
                        colorIndex = 0;
                    }
                }
                standingsAdapter.standings.add(standing);
                if (standing.rankPrize != null) {
                    if (standing.rankPrize.toLowerCase().contains("promotion")) {
                        // Example: first-group rows 0 to 2 with promotion prizes A, A and B get
                        // indices 0, 0 (same prize as row 0) and 1 (prize changed), which gives
                        // red_800, red_800 and amber_900. A group starting at row 20 resets the
                        // index to -1, and its first promotion row raises it to 0 whatever the
                        // previous prize was. The index stops rising at 4, the last of the five
                        // colours. Prizes without promotion all get deep_purple_700.
                        if ((colorIndex < 0 || i >= 1 && !standing.rankPrize.equals(standings.get(i - 1).rankPrize)) && colorIndex < 4) {
                            colorIndex++;
                        }
                        standingsAdapter.colors.add(promotionColors.get(colorIndex));
                    } else {
                        standingsAdapter.colors.add(otherPrizeColor);
                    }
                } else {
                    standingsAdapter.colors.add(null);
                }
            }
            // The whole list is rebuilt on each emission, so a full data-set change notification
            // is used.
            standingsAdapter.notifyDataSetChanged();
            TextView label = requireView().findViewById(R.id.textView_standing_leagueName);
            // Shortens the league name, for example "UEFA Europa League" becomes "Europa League"
            // and "World Cup - Qualification" becomes "WC Qualif.".
            label.setText(viewModel.selectedLeague.leagueName.replace("UEFA ", "").replace("World Cup - Qualification", "WC Qualif."));
            ImageView img = requireView().findViewById(R.id.imageView_standing_leagueLogo);
            String logo = viewModel.selectedLeague.leagueLogo;
            // With the league-logo setting off, the image view is hidden instead of loaded.
            if (AppSettings.getInstance().fireConfigs.showLogoLeague) {
                Picasso.get().load(logo).into(img, null);
            } else {
                img.setVisibility(View.GONE);
            }
            ProgressBar progressBar = getParentFragment().getView().findViewById(R.id.progressBar_Round);
            progressBar.setVisibility(View.GONE);
        };
        viewModel.standingsLive.observe(getViewLifecycleOwner(), standingsObserver);

    }
}
