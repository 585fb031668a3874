/*
 * Lists each team's rated players for a fixture and opens a statistics popup for a tapped player.
 * onViewCreated shares the parent fragment's FixtureViewModel, builds a LineupAdapter whose click
 * callback reads the first MatchDetail in events and fills a PlayerStatPopup, and registers an
 * observer on events that rebuilds the adapter rows from that same first MatchDetail. Both the
 * popup and the list therefore depend on events holding at least one entry, and the popup also
 * reads toId at tap time.
 */
package com.miravex.sat28tech.footballalmanac.UI.Fixture.tabs;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ConcatTextHelper;
import app.adapters.LineupAdapter;
import app.adapters.NumberTextHelper;
import app.api.model.MatchDetail;
import app.fixture.callbacks.RecyclerViewSetup;
import app.fixture.callbacks.TextViewHelper;
import app.manager.fixture.FixtureViewModel;
import app.sync.AppSettings;

import com.miravex.sat28tech.footballalmanac.MainActivity;
import com.miravex.sat28tech.footballalmanac.MyApplication;
import com.miravex.sat28tech.footballalmanac.R;
import com.squareup.picasso.Picasso;

import popup.PlayerStatPopup;
import popup.PopupCloseListener;
import popup.PopupMoreListener;

import java.util.List;

/**
 * Fragment with the player ratings of a fixture.
 */
public class PlayerRatingFragment extends Fragment {

    /**
     * Set in onViewCreated from the parent fragment's provider, so it is null before that and is
     * the same instance any sibling fragment gets from that parent.
     */
    public FixtureViewModel viewModel;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup parent,
            Bundle savedInstanceState
    ) {
        // The view is inflated without attaching to parent, since the fragment manager adds it
        // itself.
        View view = inflater.inflate(
                R.layout.fragment_fixture_playerrating, parent, false
        );

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The screen view is logged only when appInstance is set; the top label "rating" is
        // applied on every resume.
        if (MainActivity.instance.appInstance != null) {
            MainActivity.instance.appInstance.logScreenView("FixturePlayersRating");
        }

        MyApplication application = (MyApplication) requireActivity().getApplication();
        application.setTopLabel("rating");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Get the FixtureViewModel shared with the parent fragment
        this.viewModel = new ViewModelProvider(getParentFragment()).get(FixtureViewModel.class);

        RecyclerView recyclerView = requireView().findViewById(R.id.recy_playerrating);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        // Set up of an graphics style of recycler view
        TypedValue typedValue = RecyclerViewSetup.setup(recyclerView, linearLayoutManager);

        // Make decision about color normal
        TypedArray arr = getContext().obtainStyledAttributes(typedValue.data, new int[]{R.attr.colorSurface});
        // typedValue.data from RecyclerViewSetup.setup is used as the style to read colorSurface
        // from, falling back to Color.TRANSPARENT.
        int colorNormal = arr.getColor(0, Color.TRANSPARENT);

        // Make decision about color header
        TypedArray arr2 = getContext().obtainStyledAttributes(typedValue.data, new int[] {R.attr.colorAccent});
        // The accent colour, read from the same style, is the header colour passed to
        // LineupAdapter.
        int colorHeader = arr2.getColor(0, Color.TRANSPARENT);
        arr2.recycle();

        // The adapter creates the card we want :-)
        final LineupAdapter adapter = new LineupAdapter(
                (MainActivity) getActivity(),
                colorNormal, colorHeader,
                new LineupAdapter.OnPlayerClickListener() {
                    @Override
                    public void onPlayerClick(int playerId) {
                        // A fresh popup is built and shown on each tap before its fields are
                        // filled, so the values below are written into a dialog that is already
                        // visible.
                        PlayerStatPopup popup = new PlayerStatPopup(getView(), (MainActivity) getActivity());
                        popup.dialog.show();

                        // Obtain values of stats for popup from the view model
                        final List<MatchDetail> matchList = viewModel.events.getValue();
                        // Only the first MatchDetail is read, the same entry the observer builds
                        // the rows from.
                        final MatchDetail match = matchList.get(0);
                        // toId is read at tap time and handed later to PopupMoreListener, so a
                        // later change in the view model affects only the next tap.
                        final int toId = viewModel.toId.getValue();
                        // player is reset to null and the home list searched first; the loop does
                        // not break, so if an id repeats, the last match wins and sets team to the
                        // home team.
                        popup.player = null;
                        for(MatchDetail.PlayerStats stat : match.homePlayerStat){
                            if(stat.playerId == playerId){
                                popup.player = stat;
                                popup.team = match.home;
                            }
                        }
                        // The away list is searched only when no home player matched; a player
                        // found there sets team to the away team.
                        if(popup.player == null){
                            for(MatchDetail.PlayerStats stat : match.awayPlayerStat){
                                if(stat.playerId == playerId){
                                    popup.player = stat;
                                    popup.team = match.away;
                                }
                            }
                        }

                        ((TextView) popup.contentView.findViewById(R.id.textView_plstatcard_playerName)).setText(popup.player.name);
                        TextView teamId = popup.contentView.findViewById(R.id.textView_plstatcard_teamName);
                        // The team name is passed between "(" and ")" for this view.
                        ConcatTextHelper.setConcatenatedText("(", popup.team.name, ")", teamId);

                        final ImageView imageLogoView = popup.contentView.findViewById(R.id.imageView_plstatcard_teamLogo);
                        String imageUrl = popup.team.logo;
                        // The logo is loaded only when the showLogoTeams setting is on; otherwise
                        // nothing is loaded into the ImageView.
                        if (AppSettings.getInstance().fireConfigs.showLogoTeams) {
                            Picasso.get().load(imageUrl).into(imageLogoView, null);
                        }

                        ((TextView) popup.contentView.findViewById(R.id.textView_plstatcard_minutes)).setText(popup.activity.getString(R.string.player_minutes).concat(String.valueOf(popup.player.games.minutes)));
                        ((TextView) popup.contentView.findViewById(R.id.textView_plstatcard_rating)).setText(popup.activity.getString(R.string.player_rating).concat(popup.player.games.rating));
                        ((TextView) popup.contentView.findViewById(R.id.textView_plstatcard_captain)).setText(popup.activity.getString(R.string.player_captain).concat(String.valueOf(popup.player.games.captain)));
                        ((TextView) popup.contentView.findViewById(R.id.textView_plstatcard_substitute)).setText(popup.activity.getString(R.string.player_substitute).concat(String.valueOf(popup.player.games.substitute)));
                        ((TextView) popup.contentView.findViewById(R.id.textView_plstatcard_number)).setText(String.valueOf(popup.player.games.number));
                        // The position is matched case-insensitively against G, D, F and M; the
                        // checks are separate but the letters differ, so at most one sets role,
                        // and any other position leaves role empty so only the label text shows.
                        TextView roleName = popup.contentView.findViewById(R.id.textView_plstatcard_role);
                        String role = "";
                        if(popup.player.games.position.equalsIgnoreCase("G")) { role = "Goalkeeper";}
                        if(popup.player.games.position.equalsIgnoreCase("D")) { role = "Defender";}
                        if(popup.player.games.position.equalsIgnoreCase("F")) { role = "Attacker";}
                        if(popup.player.games.position.equalsIgnoreCase("M")) { role = "Midfielder";}
                        roleName.setText(popup.activity.getString(R.string.player_role).concat(role));

                        // Statistics are written as a chain: each
                        // TextViewHelper.setTextAndFindView call gets one value, the view for it
                        // and the id of the next field, and returns the view the next call writes
                        // to. Values and ids are offset by one step, so goals.total goes to
                        // goalsTotal and the returned assist view receives goals.assists on the
                        // next line; inserting or moving a stat means changing both sides of the
                        // chain.
                        View playerStat = popup.contentView.findViewById(R.id.include_plstatcard_playerStat);
                        TextView goalsTotal = playerStat.findViewById(R.id.textView_playerstat_totalGoalValue);
                        TextView assists = (TextView) TextViewHelper.setTextAndFindView(popup.player.goals.total, "null", "0", goalsTotal, playerStat, R.id.textView_playerstat_assistValue);
                        TextView conceededGoals = (TextView) TextViewHelper.setTextAndFindView(popup.player.goals.assists, "null", "0", assists, playerStat, R.id.textView_playerstat_conceededGoalsValue);
                        TextView savedGoals = (TextView) TextViewHelper.setTextAndFindView(popup.player.goals.conceded, "null", "0", conceededGoals, playerStat, R.id.textView_playerstat_savesGoalValue);
                        TextView committedPenalty = (TextView) TextViewHelper.setTextAndFindView(popup.player.goals.saves, "null", "0", savedGoals, playerStat, R.id.textView_playerstat_committedPenaltyValue);
                        TextView scoredPenalty = (TextView) TextViewHelper.setTextAndFindView(popup.player.penalty.commited, "null", "0", committedPenalty, playerStat, R.id.textView_playerstat_scoredPenaltyValue);
                        TextView missedPenalty = (TextView) TextViewHelper.setTextAndFindView(popup.player.penalty.scored, "null", "0", scoredPenalty, playerStat, R.id.textView_playerstat_missedPenaltyValue);
                        TextView savedPenalty = (TextView) TextViewHelper.setTextAndFindView(popup.player.penalty.missed, "null", "0", missedPenalty, playerStat, R.id.textView_playerstat_savedPenaltyValue);
                        TextView yellow = (TextView) TextViewHelper.setTextAndFindView(popup.player.penalty.saved, "null", "0", savedPenalty, playerStat, R.id.textView_playerstat_yellowValue);
                        TextView red = (TextView) TextViewHelper.setTextAndFindView(popup.player.cards.yellow, "null", "0", yellow, playerStat, R.id.textView_playerstat_redValue);
                        TextView committedFouls = (TextView) TextViewHelper.setTextAndFindView(popup.player.cards.red, "null", "0", red, playerStat, R.id.textView_playerstat_committedFoulsValue);
                        TextView drawnFouls = (TextView) TextViewHelper.setTextAndFindView(popup.player.fouls.committed, "null", "0", committedFouls, playerStat, R.id.textView_playerstat_drawnFoulsValue);
                        TextView totalPasses = (TextView) TextViewHelper.setTextAndFindView(popup.player.fouls.drawn, "null", "0", drawnFouls, playerStat, R.id.textView_playerstat_totalPassesValue);
                        TextView keyPasses = (TextView) TextViewHelper.setTextAndFindView(popup.player.passes.total, "null", "0", totalPasses, playerStat, R.id.textView_playerstat_keyPassesValue);
                        TextView totalShots = (TextView) TextViewHelper.setTextAndFindView(popup.player.passes.key, "null", "0", keyPasses, playerStat, R.id.textView_playerstat_totalShotsValue);
                        TextView onShots = (TextView) TextViewHelper.setTextAndFindView(popup.player.shots.total, "null", "0", totalShots, playerStat, R.id.textView_playerstat_onShotsValue);
                        TextView attemptDribbles = (TextView) TextViewHelper.setTextAndFindView(popup.player.shots.on, "null", "0", onShots, playerStat, R.id.textView_playerstat_attemptDribblesValue);
                        TextView successDribbles = (TextView) TextViewHelper.setTextAndFindView(popup.player.dribbles.attempts, "null", "0", attemptDribbles, playerStat, R.id.textView_playerstat_successDribblesValue);
                        TextView pastDribbles = (TextView) TextViewHelper.setTextAndFindView(popup.player.dribbles.success, "null", "0", successDribbles, playerStat, R.id.textView_playerstat_pastDribblesValue);
                        TextView totalTackles = (TextView) TextViewHelper.setTextAndFindView(popup.player.dribbles.past, "null", "0", pastDribbles, playerStat, R.id.textView_playerstat_totalTacklesValue);
                        TextView blocksTackles = (TextView) TextViewHelper.setTextAndFindView(popup.player.tackles.total, "null", "0", totalTackles, playerStat, R.id.textView_playerstat_blocksTacklesValue);
                        TextView intercepTackles = (TextView) TextViewHelper.setTextAndFindView(popup.player.tackles.blocks, "null", "0", blocksTackles, playerStat, R.id.textView_playerstat_intercepTacklesValue);
                        // The last value, tackles.interceptions, has no next field, so it goes
                        // through NumberTextHelper.setTextReplaced with the same "null" and "0"
                        // arguments.
                        NumberTextHelper.setTextReplaced(popup.player.tackles.interceptions, "null", "0", intercepTackles);

                        // Close gets the popup to act on; more also gets playerId and the toId
                        // read at tap time.
                        Button close = popup.contentView.findViewById(R.id.button_plstat_close);
                        close.setOnClickListener(new PopupCloseListener(popup));
                        Button more = popup.contentView.findViewById(R.id.button_plstat_more);
                        more.setOnClickListener(new PopupMoreListener(popup, playerId, toId));

                        // The popup screen view is logged through the popup's activity, only when
                        // its appInstance is set.
                        if (popup.activity.appInstance != null) {
                            popup.activity.appInstance.logScreenView("PopupPlayerStatistics");
                        }
                    }
                }
                );

        recyclerView.setAdapter(adapter);

        // Get fixture and set cards on
        final Observer<List<MatchDetail>> matchObserver =
                new Observer<List<MatchDetail>>() {
                    @Override
                    public void onChanged(@Nullable final List<MatchDetail> matchList) {
                        // An empty list changes nothing, so the rows from the last non-empty
                        // update stay on screen.
                        if (matchList.size() > 0) {
                            final MatchDetail.Team homeTeam = matchList.get(0).home;
                            final MatchDetail.Team awayTeam = matchList.get(0).away;
                            final List<MatchDetail.PlayerStats> homePlayerStats = matchList.get(0).homePlayerStat;
                            final List<MatchDetail.PlayerStats> awayPlayerStats = matchList.get(0).awayPlayerStat;

                            // Teams are stored on the adapter before the rows are rebuilt; players
                            // is cleared so each update replaces, rather than appends to, the
                            // previous rows.
                            adapter.homeTeam = homeTeam;
                            adapter.awayTeam = awayTeam;
                            adapter.players.clear();

                            // Home header, then the rated home players and the best home rating
                            adapter.players.add(adapter.new LineupItem(true));
                            // Players with no games or no rating are skipped. With a non-empty
                            // list in which no player is rated, only the header is added and no
                            // placeholder row, since the placeholder depends on the list size
                            // alone. Example: ratings "7.3", null and "6.8" give the header plus
                            // two rows.
                            if (homePlayerStats.size() > 0) {
                                for (MatchDetail.PlayerStats stat : homePlayerStats) {
                                    MatchDetail.GameStats games = stat.games;
                                    if (games != null && games.rating != null) {
                                        adapter.players.add(adapter.new LineupItem(stat, true));
                                        // The rating string is parsed as a float, so "7.3" becomes
                                        // 7.3f. homeBestRating only ever grows here and is never
                                        // reset, so across updates it keeps the highest value
                                        // seen.
                                        float rating = Float.parseFloat(stat.games.rating);
                                        if (rating > adapter.homeBestRating) {
                                            adapter.homeBestRating = rating;
                                        }
                                    }
                                }
                            } else {
                                // The placeholder row carries the undefinedLineup text and the
                                // home flag.
                                adapter.players.add(adapter.new LineupItem(adapter.activity.getString(R.string.undefinedLineup), true));
                            }

                            // Away header, then the rated away players and the best away rating
                            adapter.players.add(adapter.new LineupItem(false));
                            // This mirrors the home block: LineupItem(false) marks away rows, and an
                            // empty list gets the placeholder row.
                            if (awayPlayerStats.size() > 0) {
                                for (MatchDetail.PlayerStats stat : awayPlayerStats) {
                                    MatchDetail.GameStats games = stat.games;
                                    if (games != null && games.rating != null) {
                                        adapter.players.add(adapter.new LineupItem(stat, false));
                                        // A rating that is not a number makes parseFloat throw
                                        // NumberFormatException, which ends this update before
                                        // notifyDataSetChanged; the same holds in the home loop.
                                        float rating = Float.parseFloat(stat.games.rating);
                                        // Like homeBestRating, awayBestRating is only raised here,
                                        // so with a stored 7.9, a new update whose best is 7.1
                                        // leaves 7.9 in place.
                                        if (rating > adapter.awayBestRating) {
                                            adapter.awayBestRating = rating;
                                        }
                                    }
                                }
                            } else {
                                adapter.players.add(adapter.new LineupItem(adapter.activity.getString(R.string.undefinedLineup), false));
                            }

                            // One full refresh after the whole list is rebuilt redraws every row,
                            // headers included.
                            adapter.notifyDataSetChanged();
                        }
                    }
                };

        // This fragment starts no load itself; observing with the view lifecycle owner delivers
        // any value events already holds once the view is started, and ends delivery when the view
        // is destroyed.
        this.viewModel.events.observe(getViewLifecycleOwner(), matchObserver);
    }
}
