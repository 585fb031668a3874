/*
 * Builds a player statistics dialog once in the constructor and fills it in bindPlayer. bindPlayer
 * must be called before the dialog is shown, since no data is set until then. It copies the
 * profile's game, goal, penalty, card, foul, pass, shot, dribble and tackle numbers into the
 * inflated layout, skipping groups whose object is null. It also wires the close and more buttons
 * and logs the popup to analytics. The more button navigates to one of three player screens,
 * picked by the type given to the constructor, through the nav controller of the passed view.
 */
package popup;

import app.adapters.ConcatTextHelper;
import app.adapters.NumberTextHelper;
import app.api.model.PlayerProfile;
import app.fixture.callbacks.TextViewHelper;
import app.rounds.ManagerRoundsFragmentDirections;
import app.sync.AppSettings;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.Navigation;

import com.miravex.sat28tech.footballalmanac.MainActivity;
import com.miravex.sat28tech.footballalmanac.R;
import com.miravex.sat28tech.footballalmanac.UI.Fixture.FixtureFragmentDirections;
import com.squareup.picasso.Picasso;

import playerstats.ToPlayerStatsAction;
import tasks.AnalyticsTracker;

public class PlayerStatPopup2 {

    /**
     * A view, used only to find the nav controller; when null the more button is hidden.
     */
    public final View activity;
    public final MainActivity activity2;
    public AlertDialog dialog;
    /**
     * Chooses the more button's destination among 1, 2 and 3; any other value makes that button
     * only close the dialog.
     */
    public final int type;


    public PlayerStatPopup2(final View activity, int type, final MainActivity activity2) {
        this.activity=activity;
        this.activity2=activity2;
        this.type=type;

        // Not set non-cancelable, so back or an outside tap can close this dialog, unlike the
        // privacy dialogs.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity2);

        //get reference to layout
        LayoutInflater inflater = (LayoutInflater) activity2.getLayoutInflater();
        contentView = inflater.inflate(R.layout.popup_round_playertopstat, null);
        dialogBuilder.setView(contentView);

        dialog = dialogBuilder.create();
    }


    /**
     * Rebinding the same instance overwrites the texts, but groups skipped for a null object keep
     * their earlier values. Each call also adds fresh click listeners and another analytics event.
     */
    public void bindPlayer(final PlayerProfile player, final int seasonId){

        ( (TextView) contentView.findViewById(R.id.textView_plstattopcard_playerName)).setText(player.name);

        TextView team=contentView.findViewById(R.id.textView_plstattopcard_teamName);
        // Passes the team name between "(" and ")".
        ConcatTextHelper.setConcatenatedText("(", player.teamName, ")", team);

        ImageView teamLogo=contentView.findViewById(R.id.imageView_plstattopcard_teamLogo);
        String logo=player.teamLogo;
        // The logo is loaded only when the settings flag showLogoTeams is on; otherwise the image
        // view is left untouched.
        if(AppSettings.getInstance().getFireConfigs().showLogoTeams) {
            Picasso.get().load(logo).into(teamLogo, null);
        }

        TextView minutes=contentView.findViewById(R.id.textView_plstattopcard_minutesValue);
        // Each number is handed over with the text pair "null" and "0", the same pair the
        // conceded-goals line replaces by hand.
        NumberTextHelper.setTextReplaced(player.games.minutes, "null", "0", minutes);

        TextView rating=contentView.findViewById(R.id.textView_plstattopcard_rating);
        // A null rating leaves the text view as laid out; otherwise the localized prefix is joined
        // to the rating text.
        if(null!=player.games.rating){
            rating.setText(activity2.getString(R.string.player_rating).concat(player.games.rating));
        }

        TextView appearences=contentView.findViewById(R.id.textView_plstattopcard_appearValue);
        NumberTextHelper.setTextReplaced(player.games.appearences, "null", "0", appearences);

        TextView lineup=contentView.findViewById(R.id.textView_plstattopcard_lineupValue);
        NumberTextHelper.setTextReplaced(player.games.lineups, "null", "0", lineup);

        TextView substitute=contentView.findViewById(R.id.textView_plstattopcard_substinValue);
        NumberTextHelper.setTextReplaced(player.substitutes.in, "null", "0", substitute);

        View stats=contentView.findViewById(R.id.include_plstattopcard_playerStat);
        TextView totalGoal=stats.findViewById(R.id.textView_playerstat_totalGoalValue);
        // The helper gets a value and a view. Its return value is cast and used as the view for
        // the next value, whose id is passed as the last argument, so each call feeds the next
        // one.
        TextView assists=(TextView) TextViewHelper.setTextAndFindView(player.goals.total,
                "null", "0",
                totalGoal, stats, R.id.textView_playerstat_assistValue);
        TextView concededGoals=(TextView) TextViewHelper.setTextAndFindView(player.goals.assists,
                "null", "0",
                assists, stats, R.id.textView_playerstat_conceededGoalsValue);

        ( (TextView) concededGoals).setText( String.valueOf(player.goals.conceded).replace("null","0"));
        TextView savesGoal=stats.findViewById(R.id.textView_playerstat_savesGoalValue);
        // The committed-penalty view found here is only filled inside the penalty block below.
        TextView committed=(TextView) TextViewHelper.setTextAndFindView(player.goals.saves,
                "null", "0",
                savesGoal, stats, R.id.textView_playerstat_committedPenaltyValue);

        // With no penalty data, scored, missed, saved and committed penalties all keep their
        // layout text.
        if(null!=player.penalty) {
            TextView scoredPenalty=stats.findViewById(R.id.textView_playerstat_scoredPenaltyValue);
            TextView missedPenalty=(TextView) TextViewHelper.setTextAndFindView(player.penalty.scored,
                    "null", "0",
                    scoredPenalty, stats, R.id.textView_playerstat_missedPenaltyValue);
            TextView savedPenalty=(TextView) TextViewHelper.setTextAndFindView(player.penalty.missed,
                    "null", "0",
                    missedPenalty, stats, R.id.textView_playerstat_savedPenaltyValue);

            NumberTextHelper.setTextReplaced(player.penalty.saved, "null", "0", savedPenalty);
            NumberTextHelper.setTextReplaced(player.penalty.commited, "null", "0", committed);
        }

        TextView yellowM=stats.findViewById(R.id.textView_playerstat_yellowValue);
        TextView redM=stats.findViewById(R.id.textView_playerstat_redValue);

        // yellowM and redM are looked up before the check but only written when card data exists.
        if(player.cards!=null){
            NumberTextHelper.setTextReplaced(player.cards.yellow, "null", "0", yellowM);
            NumberTextHelper.setTextReplaced(player.cards.red, "null", "0", redM);
        }

        // Each remaining group follows the same chain. The first view is found directly, later
        // ones come from the helper's return value, and the last is set with setTextReplaced.
        if(null!=player.fouls){

            TextView fouls=stats.findViewById(R.id.textView_playerstat_committedFoulsValue);
            TextView drawnFauls=(TextView) TextViewHelper.setTextAndFindView(player.fouls.committed,
                    "null", "0",
                    fouls, stats, R.id.textView_playerstat_drawnFoulsValue);

            NumberTextHelper.setTextReplaced(player.fouls.drawn, "null", "0", drawnFauls);
        }
        if(null!=player.passes) {
            TextView totalPasses=stats.findViewById(R.id.textView_playerstat_totalPassesValue);
            TextView keyPasses=(TextView) TextViewHelper.setTextAndFindView(player.passes.total,
                    "null", "0",
                    totalPasses, stats, R.id.textView_playerstat_keyPassesValue);

            NumberTextHelper.setTextReplaced(player.passes.key, "null", "0", keyPasses);
        }

        if(null!=player.shots) {
            TextView totalShots=stats.findViewById(R.id.textView_playerstat_totalShotsValue);
            TextView onShots=(TextView) TextViewHelper.setTextAndFindView(player.shots.total,
                    "null", "0",
                    totalShots, stats, R.id.textView_playerstat_onShotsValue);

            NumberTextHelper.setTextReplaced(player.shots.on, "null", "0", onShots);
        }
        if(null!=player.dribbles) {
            TextView attemps=stats.findViewById(R.id.textView_playerstat_attemptDribblesValue);
            TextView successDribbles=(TextView) TextViewHelper.setTextAndFindView(player.dribbles.attempts,
                    "null", "0",
                    attemps, stats, R.id.textView_playerstat_successDribblesValue);
            TextView pastDribbles=(TextView) TextViewHelper.setTextAndFindView(player.dribbles.success,
                    "null", "0",
                    successDribbles, stats, R.id.textView_playerstat_pastDribblesValue);

            NumberTextHelper.setTextReplaced(player.dribbles.past, "null", "0", pastDribbles);
        }
        if(null!=player.tackles) {
            TextView totalTackles=stats.findViewById(R.id.textView_playerstat_totalTacklesValue);
            TextView blockTackles=(TextView) TextViewHelper.setTextAndFindView(player.tackles.total,
                    "null", "0",
                    totalTackles, stats, R.id.textView_playerstat_blocksTacklesValue);
            TextView interceptions=(TextView) TextViewHelper.setTextAndFindView(player.tackles.blocks,
                    "null", "0",
                    blockTackles, stats, R.id.textView_playerstat_intercepTacklesValue);

            NumberTextHelper.setTextReplaced(player.tackles.interceptions, "null", "0", interceptions);
        }


        // The role line is only written when game data exists; the position is concatenated after
        // the localized prefix.
        if(null!=player.games) {
            TextView role=contentView.findViewById(R.id.textView_plstattopcard_role);
            role.setText(activity2.getString(R.string.player_role).concat(player.games.position));
        }



        Button closeButton = (Button) contentView.findViewById(R.id.button_plstattopcard_close);
        // Close only dismisses; it does not navigate or log.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Button moreButton = (Button) contentView.findViewById(R.id.button_plstattopcard_more);

        // Without a view there is no nav controller to find, so the more button is removed from
        // the layout instead of wired.
        if(null!=activity) {

            moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The dialog is dismissed before navigating, for every type.
                    dialog.dismiss();

                    if(type==1) {

                        // All three destinations get the same arguments: PlayerId, seasonId and an
                        // empty tab, put straight into the action's arguments map.
                        ManagerRoundsFragmentDirections.ActionToManagerPlayerFragment action=new ManagerRoundsFragmentDirections.ActionToManagerPlayerFragment();
                        action.arguments.put("PlayerId", player.playerId);
                        action.arguments.put("seasonId", seasonId);
                        action.arguments.put("tab", "");

                        Navigation.findNavController(activity).navigate(action);
                    }
                    if(type==2){

                        // Type 2 uses ToPlayerStatsAction instead of a directions class; the
                        // argument keys are the same.
                        ToPlayerStatsAction action=new ToPlayerStatsAction();
                        action.arguments.put("PlayerId", player.playerId);
                        action.arguments.put("seasonId", seasonId);
                        action.arguments.put("tab", "");

                        Navigation.findNavController(activity).navigate(action);
                    }

                    if(type==3){

                        FixtureFragmentDirections.ToManagerPlayerAction action=new FixtureFragmentDirections.ToManagerPlayerAction();
                        action.arguments.put("PlayerId", player.playerId);
                        action.arguments.put("seasonId", seasonId);
                        action.arguments.put("tab", "");

                        Navigation.findNavController(activity).navigate(action);
                    }
                }
            });
        }
        else{
            moreButton.setVisibility(View.GONE);
        }

        // Logged on every bind, whether or not the dialog is later shown.
        AnalyticsTracker analytics=activity2.appInstance;
        if(null!=analytics){
            analytics.logCall("PopupTopPlayerStatistics");
        }
    }

    public final View contentView;
}
