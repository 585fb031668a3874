/*
 * Shows the team's squad split into four lists: goalkeepers, defenders, midfielders and attackers.
 * onViewCreated builds four RecyclerViews whose TeamSquadAdapters share one listener. It then
 * builds an ApiCallSubscriber over the view model's localSource and the team id, and subscribes a
 * ViewModelConsumer to the resulting Observable. The TeamSquad delivered through
 * teamStatisticsLive is sorted by position into the four adapters.
 */
package com.miravex.sat28tech.footballalmanac.UI.Team.tabs;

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
import com.miravex.sat28tech.footballalmanac.UI.Team.ManagerTeamFragment;

import api.football.ApiCallSubscriber;
import api.football.FootballRepository;

import app.adapters.TeamSquadAdapter;

import app.viewmodel.TeamDataViewModel;
import app.viewmodel.ViewModelConsumer;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Objects;

import tasks.AnalyticsTracker;

import app.api.model.TeamSquad;

public class TeamSquadFragment extends Fragment {

    /**
     * Parent-fragment scoped; it supplies teamId, localSource and teamStatisticsLive.
     */
    public TeamDataViewModel squadViewModel = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_team_squad, container, false);
    }

    @Override
    public void onResume() {

        super.onResume();

        //setup FA
        AnalyticsTracker ana =  MainActivity.instance.appInstance;
        if(ana!= null) ana.logScreenView("TeamSquad");

        ((MyApplication) requireActivity().getApplication()).setTopLabel("squad");
        ((ManagerTeamFragment) getParentFragment()).setupExitButton();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);


        squadViewModel = new ViewModelProvider(requireParentFragment()).get(TeamDataViewModel.class);


        //load squad match

        TypedValue recvwtv = new TypedValue();

        int surfaceColor = this.getContext().obtainStyledAttributes(recvwtv.data,
                new int[]{R.attr.colorSurface}).getColor(0, 0);

        TypedArray accentArray = this.getContext().obtainStyledAttributes(recvwtv.data,
                new int[]{R.attr.colorAccent});
        int accentColor2  = accentArray.getColor(0, 0);
        accentArray.recycle();

        // One listener instance is shared by all four adapters, so player taps behave the same in
        // every position list.
        TeamSquadAdapter.TeamSquadListener listener = new TeamSquadFragmentListener(this);

        //goalkeppers
        RecyclerView goalned = requireView().findViewById(R.id.recy_squad_GoalKeeper);
        // These lists use a plain LinearLayoutManager and do not go through RecyclerViewSetup.
        goalned.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        TeamSquadAdapter keeperadapt = new TeamSquadAdapter((MainActivity) this.getActivity(),
                surfaceColor, accentColor2, listener);
        goalned.setAdapter(keeperadapt);

        //defenders
        RecyclerView defended = requireView().findViewById(R.id.recy_squad_Defender);
        defended.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        TeamSquadAdapter defadapt = new TeamSquadAdapter((MainActivity) this.getActivity(),
                surfaceColor, accentColor2, listener);
        defended.setAdapter(defadapt);

        //midfielders
        RecyclerView mided = requireView().findViewById(R.id.recy_squad_Midfielder);
        mided.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        TeamSquadAdapter midadapt = new TeamSquadAdapter((MainActivity) this.getActivity(),
                surfaceColor, accentColor2, listener);
        mided.setAdapter(midadapt);

        //attackers
        RecyclerView attaed = requireView().findViewById(R.id.recy_squad_Attacker);
        attaed.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        TeamSquadAdapter attadapt = new TeamSquadAdapter((MainActivity) this.getActivity(),
                surfaceColor, accentColor2, listener);
        attaed.setAdapter(attadapt);


        //load squad
        int teamId = squadViewModel.teamId;
        // localSource must be set on the view model. requireNonNull throws NullPointerException
        // here, before any subscriber is built, if it is null.
        FootballRepository repository = squadViewModel.localSource;
        Objects.requireNonNull(repository);
        ApiCallSubscriber squadSource = new ApiCallSubscriber(repository, teamId, 0);
        // The subscriber is the Observable's source, and its emissions go to a ViewModelConsumer
        // built on squadViewModel. The squad itself is drawn by the teamStatisticsLive observer
        // below.
        Observable.create(squadSource).subscribe(new ViewModelConsumer(squadViewModel));

        final Observer<TeamSquad> squadObserver = new Observer<TeamSquad>() {
            @Override
            public void onChanged(TeamSquad teamSquad) {

                ArrayList<TeamSquad.SquadPlayer> goalkeepers = new ArrayList<>();
                ArrayList<TeamSquad.SquadPlayer> defs = new ArrayList<>();
                ArrayList<TeamSquad.SquadPlayer> mids = new ArrayList<>();
                ArrayList<TeamSquad.SquadPlayer> atts = new ArrayList<>();

                // Each player is checked against all four positions without regard to case, so
                // "Defender" and "DEFENDER" both land in defs. A position outside the four names
                // is not shown in any list.
                for(TeamSquad.SquadPlayer squadPlayer : teamSquad.players) {

                    if(squadPlayer.position.equalsIgnoreCase("goalkeeper")) {
                        goalkeepers.add(squadPlayer);
                    }

                    if(squadPlayer.position.equalsIgnoreCase("defender")) {
                        defs.add(squadPlayer);
                    }

                    if(squadPlayer.position.equalsIgnoreCase("midfielder")) {
                        mids.add(squadPlayer);
                    }

                    if(squadPlayer.position.equalsIgnoreCase("attacker")) {
                        atts.add(squadPlayer);
                    }

                }

                // Every update replaces all four lists with new ones and redraws them in full, so
                // players from an earlier squad do not remain.
                keeperadapt.squad = goalkeepers;
                keeperadapt.notifyDataSetChanged();
                defadapt.squad = defs;
                defadapt.notifyDataSetChanged();
                midadapt.squad = mids;
                midadapt.notifyDataSetChanged();
                attadapt.squad = atts;
                attadapt.notifyDataSetChanged();
            }
        };

        // Bound to the view lifecycle, so the four adapters captured above are updated only while
        // their views exist.
        squadViewModel.teamStatisticsLive.observe(getViewLifecycleOwner(), squadObserver);
    }

    /**
     * The squad lists' listener; TeamSquadClickListener navigates from this$0's parent view.
     */
    public static class TeamSquadFragmentListener implements TeamSquadAdapter.TeamSquadListener {
        /**
         * Holds the fragment passed to the constructor. onViewCreated passes this fragment, and
         * the resulting listener is shared by all four squad adapters.
         */
        public final TeamSquadFragment this$0;

        public TeamSquadFragmentListener(TeamSquadFragment fragment) {
            this.this$0 = fragment;
        }
    }


}
