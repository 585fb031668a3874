/*
 * Shows a team's details and league standing in an AlertDialog whose view is inflated once in the
 * constructor and then filled by populate. populate looks up every field view and wires the close,
 * details and map buttons to listener objects that receive this popup, plus the team or its venue.
 * It then writes team, venue, standing and home, away and total result texts built from string
 * resources. Finally it logs a screen view when an analytics tracker is present. Because the same
 * popupView is reused, any view a call does not set keeps the text it held before.
 */
package popup;

import app.adapters.ConcatTextHelper;
import app.adapters.NumberTextHelper;
import app.api.model.TeamInfo;
import app.api.model.Venue;
import app.sync.AppSettings;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireStanding;
import com.miravex.sat28tech.footballalmanac.MainActivity;
import com.miravex.sat28tech.footballalmanac.R;
import com.squareup.picasso.Picasso;

import tasks.AnalyticsTracker;

/**
 * Class to manage the popup displaying the team info and standing.
 */
public class TeamPopup {

    /**
     * Supplies the layout inflater, the string resources and the analytics tracker used by
     * populate.
     */
    public final MainActivity activity;
    public final View root;
    public final View popupView;

    /**
     * Built from popupView in the constructor; populate only fills the views and does not show the
     * dialog.
     */
    public AlertDialog dialog;

    /**
     * Constructor method to instantiate the Popup form.
     *
     * @param root The view holding the popup form.
     * @param activity The object of the main screen Activity.
     */
    public TeamPopup(View root, MainActivity activity) {
        this.root = root;
        this.activity = activity;

        /* Create popup view and builder. */
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        // Inflated with no parent because the AlertDialog becomes its container once it is set as
        // the builder's view.
        popupView = inflater.inflate(R.layout.team_popup, null);

        /* Set popup view to builder. */
        builder.setView(popupView);

        /* Build the required dialog with popup view. */
        dialog = builder.create();
    }

    /**
     * Method to populate the popup form
     * with the provided team details and standing.
     * @param teamInfo The provided team details to populate
     *                 the popup details field views.
     * @param standing The team standing to populate the standing
     *                 and results field views.
     */
    public void populate(TeamInfo teamInfo, FireStanding standing){

        // Every view is looked up again on each call; all these IDs must exist in team_popup, or
        // the setText calls below throw NullPointerException on the null result.
        TextView teamName = popupView.findViewById(R.id.textView_teampopup_teamName);
        TextView teamFounded = popupView.findViewById(R.id.textView_teampopup_teamFoundation);
        ImageView teamLogo = popupView.findViewById(R.id.imageView_teampopup_teamLogo);

        /* - Venue details -  */
        TextView labelVenue = popupView.findViewById(R.id.textView_teampopup_venueLabel);
        TextView cityVenue = popupView.findViewById(R.id.textView_teampopup_venueCity);
        TextView addressVenue = popupView.findViewById(R.id.textView_teampopup_venueAddress);
        TextView surfaceVenue = popupView.findViewById(R.id.textView_teampopup_venueSurface);
        TextView capacityVenue = popupView.findViewById(R.id.textView_teampopup_venueCapacity);
        // Venue must be non-null: it is handed to the map listener and dereferenced for every
        // venue field below.
        Venue venue = teamInfo.venue;

        /* - Standing details - */
        TextView labelStanding = popupView.findViewById(R.id.textView_teampopup_standingLabel);
        TextView rankStanding = popupView.findViewById(R.id.textView_teampopup_standingRank);
        TextView pointsStanding = popupView.findViewById(R.id.textView_teampopup_standingPoints);
        TextView formStanding = popupView.findViewById(R.id.textView_teampopup_standingForm);
        TextView trendStanding = popupView.findViewById(R.id.textView_teampopup_standingTrend);
        TextView prizeStanding = popupView.findViewById(R.id.textView_teampopup_standingPrize);

        /* - Results summary - */
        TextView labelResults = popupView.findViewById(R.id.textView_teampopup_resultsLabel);

        /* Home Results. */
        TextView homePlayed = popupView.findViewById(R.id.textView_teamPopup_played_H);
        TextView homeWon = popupView.findViewById(R.id.textView_teamPopup_won_H);
        TextView homeLost = popupView.findViewById(R.id.textView_teamPopup_lost_H);
        TextView homeNotWon = popupView.findViewById(R.id.textView_teamPopup_notwon_H);
        TextView homeGoals = popupView.findViewById(R.id.textView__teamPopup_goalsdiff_H);

        /* Away Results */
        TextView awayPlayed = popupView.findViewById(R.id.textView_teamPopup_played_A);
        TextView awayWon = popupView.findViewById(R.id.textView_teamPopup_won_A);
        TextView awayLost = popupView.findViewById(R.id.textView_teamPopup_lost_A);
        TextView awayNotWon = popupView.findViewById(R.id.textView_teamPopup_notwon_A);
        TextView awayGoals = popupView.findViewById(R.id.textView__teamPopup_goalsdiff_A);

        /* Full Results */
        TextView fullPlayed = popupView.findViewById(R.id.textView_teamPopup_played_T);
        TextView fullWon = popupView.findViewById(R.id.textView_teamPopup_won_T);
        TextView fullLost = popupView.findViewById(R.id.textView_teamPopup_lost_T);
        TextView fullNotWon = popupView.findViewById(R.id.textView_teamPopup_notwon_T);
        TextView fullGoals = popupView.findViewById(R.id.textView__teamPopup_goalsdiff_T);

        /* Set popup close click listener. */
        Button dismiss = popupView.findViewById(R.id.button_teampopup_close);
        // Listeners are replaced on every populate call, so a click acts on the most recently
        // populated team and venue.
        dismiss.setOnClickListener(new DismissClickListener(this));

        /* Set popup launch of details listener. */
        final Button details = popupView.findViewById(R.id.button_teampopup_more);
        details.setOnClickListener(new OpenRoundClickListener(this, teamInfo));

        /* Set popup launch of map listener. */
        final Button map = popupView.findViewById(R.id.button_teampopup_Locate);
        map.setOnClickListener(new OpenMapClickListener(this, venue));

        /* Set Team Name. */
        teamName.setText(teamInfo.teamName);

        // The founded line is written only when both year and country exist. For example, year
        // 1899 and country Spain pass the founded label plus "1899 (", then "Spain", then ")" to
        // ConcatTextHelper.
        if(teamInfo.teamFounded != null && teamInfo.teamCountry !=null){

            ConcatTextHelper.setConcatenatedText(activity
                    .getString(R.string.team_founded)
                            .concat(String.valueOf(teamInfo.teamFounded))
                            .concat(" ("),
                    teamInfo.teamCountry,
                    ")",
                    teamFounded);
        }

        /* Load team logo. */
        String logoURL = teamInfo.teamLogo;
        // The logo loads only when the showLogoTeams setting is on; otherwise the image view keeps
        // what it already shows. The null callback means load results are not reported back.
        if(AppSettings.getInstance().getFireConfigs().showLogoTeams)
            Picasso.get().load(logoURL).into(teamLogo, null);

        /* Set Venue details. */
        labelVenue.setText(activity.getString(R.string.team_venue).concat(venue.venueName));
        cityVenue.setText(activity.getString(R.string.team_city).concat(venue.venueCity));

        /* Check not-null. */
        if(venue.venueAddress != null) {
            addressVenue.setText(activity.getString(R.string.team_address).concat(venue.venueAddress));
        }else{
            addressVenue.setText(R.string.team_addressEmpty);
        }

        surfaceVenue.setText(activity.getString(R.string.team_surface).concat(venue.venueSurface));

        // With no capacity, the view is left as it was instead of getting an empty-state text,
        // unlike address and prize.
        if(venue.venueCapacity != null)
            capacityVenue.setText(activity.getString(R.string.team_capacity)
                .concat(String.valueOf(venue.venueCapacity)));

        /* Set Standing details. */
        labelStanding.setText(activity.getString(R.string.team_standing)
                .concat(standing.leagueName
                        .replace("UEFA ", "")
                        .replace("World Cup - Qualification", "WC Qualif.")));

        // The standing label above shortens the league name, so "UEFA Champions League" becomes
        // "Champions League" and "World Cup - Qualification Europe" becomes "WC Qualif. Europe";
        // the results label below applies the same two replacements.
        rankStanding.setText(activity.getString(R.string.team_rank)
                .concat(String.valueOf(standing.rank)));

        pointsStanding.setText(activity.getString(R.string.team_points)
                .concat(String.valueOf(standing.points)));


        /* Check not-null. */
        if(standing.teamForm != null) {
            // Form and trend are optional: when null, their views are left unchanged, while a
            // missing prize gets the team_prizeempty text.
            formStanding.setText(activity.getString(R.string.team_form)
                    .concat(standing.teamForm));
        }

        /* Check not-null. */
        if(standing.teamTrend != null) {
            trendStanding.setText(activity.getString(R.string.team_trend)
                    .concat(standing.teamTrend));
        }

        /* Check not-null. */
        if(standing.rankPrize != null) {
            prizeStanding.setText(activity.getString(R.string.team_prize)
                    .concat(standing.rankPrize));
        }else{
            prizeStanding.setText(R.string.team_prizeempty);
        }

        /* Set Summary results. */
        labelResults.setText(activity.getString(R.string.team_result)
                .concat(standing.leagueName
                        .replace("UEFA ", "")
                        .replace("World Cup - Qualification", "WC Qualif.")));

        /* Check not-null. */
        if(standing.homeResults != null) {
            // Each count goes to NumberTextHelper with the replacement pair "null" and "0", the
            // same substitution the goals line applies itself.
            NumberTextHelper.setTextReplaced(
                    standing.homeResults.matchPlayed, "null", "0", homePlayed);

            NumberTextHelper.setTextReplaced(
                    standing.homeResults.matchWon, "null", "0", homeWon);

            NumberTextHelper.setTextReplaced(
                    standing.homeResults.matchLost, "null", "0", homeLost);

            NumberTextHelper.setTextReplaced(
                    standing.homeResults.matchDrawn, "null", "0", homeNotWon);

            // String.valueOf turns a null count into "null", which replace changes to "0"; for
            // example, 12 scored and null conceded show "12:0". A whole missing results block
            // leaves its five views untouched.
            homeGoals.setText(String.valueOf(standing.homeResults.goalfor).replace("null", "0")
                    .concat(":")
                    .concat(String.valueOf(standing.homeResults.goalAgainst).replace("null", "0")));
        }

        /* Check not-null. */
        if(standing.awayResults != null) {
            // Away figures follow the same rules as home.
            NumberTextHelper.setTextReplaced(
                    standing.awayResults.matchPlayed, "null", "0", awayPlayed);

            NumberTextHelper.setTextReplaced(
                    standing.awayResults.matchWon, "null", "0", awayWon);

            NumberTextHelper.setTextReplaced(
                    standing.awayResults.matchLost, "null", "0", awayLost);

            NumberTextHelper.setTextReplaced(
                    standing.awayResults.matchDrawn, "null", "0", awayNotWon);

            awayGoals.setText(String.valueOf(standing.awayResults.goalfor).replace("null", "0")
                    .concat(":")
                    .concat(String.valueOf(standing.awayResults.goalAgainst).replace("null", "0")));
        }


        /* Check not-null. */
        if(standing.summaryResults != null) {
            // Totals use the same null handling; they are shown as given, not summed from home and
            // away here.
            NumberTextHelper.setTextReplaced(
                    standing.summaryResults.matchPlayed, "null", "0", fullPlayed);

            NumberTextHelper.setTextReplaced(
                    standing.summaryResults.matchWon, "null", "0", fullWon);

            NumberTextHelper.setTextReplaced(
                    standing.summaryResults.matchLost, "null", "0", fullLost);

            NumberTextHelper.setTextReplaced(
                    standing.summaryResults.matchDrawn, "null", "0", fullNotWon);

            fullGoals.setText(String.valueOf(standing.summaryResults.goalfor).replace("null", "0")
                    .concat(":")
                    .concat(String.valueOf(standing.summaryResults.goalAgainst).replace("null", "0")));
        }

        /* Set analytics screen with tracker */
        if(activity.appInstance != null) {
            AnalyticsTracker mTracker = activity.appInstance;
            mTracker.logScreenView("PopupTeamStanding");
        }
    }
}
