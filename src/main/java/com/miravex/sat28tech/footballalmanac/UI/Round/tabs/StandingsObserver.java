/*
 * Fills the highlights header from the standings LiveData and prepares the team-name lists that
 * the fixtures observer filters on. Each change sets the league name and logo and resets both
 * top-team rows to placeholders. For league-type competitions it then fills the rows from the
 * first two standings and rebuilds roundNames and seasonNames from positions 0–4 and 5–9. For a
 * few fixed league ids it uses built-in team lists instead. Finally it registers the fixtures,
 * top-scorer and top-assist observers, once per fragment.
 */
package com.miravex.sat28tech.footballalmanac.UI.Round.tabs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireStanding;
import com.miravex.sat28tech.footballalmanac.MainActivity;
import com.miravex.sat28tech.footballalmanac.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class StandingsObserver implements Observer {

    /**
     * Holder giving access to the fragment, its view model and settings, and the adapter used by
     * the fixtures observer.
     */
    public final RoundHighlightsFragment.HighlightsHolder host;
    /**
     * Compared by RoundFixturesObserver against the live season value to decide whether a league
     * with no next round still shows fixtures.
     */
    public final int rank;

    public StandingsObserver(RoundHighlightsFragment.HighlightsHolder b1, int i) {

        host = b1;
        rank = i;
    }

    @Override
    public void onChanged(Object object) {

        // The "UEFA " prefix is stripped and the qualification suffix shortened before the name is
        // shown.
        List<FireStanding> standings = (List<FireStanding>) object;

        ((TextView) host.fragment.requireView().findViewById(R.id.textView_high_leagueName)).setText(host.fragment.viewModel.selectedLeague.leagueName.replace("UEFA ", "").replace("World Cup - Qualification", "WC Qualif."));
        // The league is logged on every standings change, but only when the app instance exists.
        String leagueReport = host.fragment.viewModel.selectedLeague.leagueName;
        if(MainActivity.instance.appInstance != null)
            MainActivity.instance.appInstance.logInvolvement("LeagueInvolved", leagueReport);

        String leagueLogoUrl = host.fragment.viewModel.selectedLeague.leagueLogo;
        ImageView imageViewLeagueLogo = host.fragment.requireView().findViewById(R.id.imageView_high_leagueLogo);

        int leagueId = host.fragment.viewModel.selectedLeague.leagueId;

        // League ids 29 to 34 start with the logo hidden; the load below does not change
        // visibility, so their logo stays hidden even when league logos are enabled.
        if(leagueId >= 29 && leagueId <= 34) {

            imageViewLeagueLogo.setVisibility(View.GONE);
        }
        else imageViewLeagueLogo.setVisibility(View.VISIBLE);

        // With league logos turned off in settings, the logo is hidden for every league, whatever
        // the id check above did.
        if(host.settings.showLogoLeague)
            Picasso.get().load(leagueLogoUrl).into(imageViewLeagueLogo, null);
        else imageViewLeagueLogo.setVisibility(View.GONE);

        // Both lists are emptied on every change so that names from a previous league or standings
        // never remain; RoundFixturesObserver reads them on its next change.
        host.fragment.roundNames.clear();
        host.fragment.seasonNames.clear();

        ImageView imageViewTeam1 = host.fragment.requireView().findViewById(R.id.imageView_high_standing1);
        TextView textViewTeam1 = host.fragment.requireView().findViewById(R.id.textView_high_standing1);
        TextView textViewPoints1 = host.fragment.requireView().findViewById(R.id.textView_high_points1);

        ImageView imageViewTeam2 = host.fragment.requireView().findViewById(R.id.imageView_high_standing2);
        TextView textViewTeam2 = host.fragment.requireView().findViewById(R.id.textView_high_standing2);
        TextView textViewPoints2 = host.fragment.requireView().findViewById(R.id.textView_high_points2);

        // Rows are reset first so that a standings list too short or of another league type leaves
        // placeholders instead of the previous league's teams.
        textViewTeam1.setText("-");
        textViewPoints1.setText("0");
        textViewTeam2.setText("-");
        textViewPoints2.setText("0");

        imageViewTeam1.setImageDrawable(host.fragment.getActivity().getDrawable(R.drawable.soccer_player_icon_black));
        imageViewTeam2.setImageDrawable(host.fragment.getActivity().getDrawable(R.drawable.soccer_player_icon_black));

        // Rows and name lists are filled only for more than two standings in a "League"-type
        // competition; every other case, such as cups, takes the fixed-list branch.
        if(standings.size() > 2 && host.fragment.viewModel.selectedLeague.leagueType.equalsIgnoreCase("League")) {

            if(standings.get(0) != null) {

                textViewTeam1.setText(standings.get(0).teamName);
                textViewPoints1.setText(String.valueOf(standings.get(0).points));
                String logo = standings.get(0).teamLogo;

                if(host.settings.showLogoTeams)
                    Picasso.get().load(logo).into(imageViewTeam1, null);
            }
            if(standings.get(1) != null) {

                textViewTeam2.setText(standings.get(1).teamName);
                textViewPoints2.setText(String.valueOf(standings.get(1).points));
                String logo = standings.get(1).teamLogo;

                if(host.settings.showLogoTeams)
                    Picasso.get().load(logo).into(imageViewTeam2, null);
            }
            // high maximum 5
            for(int i = 0; i < 5; ++i) {

                // Null entries are skipped, so the list can hold fewer than five names; e.g. eight
                // standings give five roundNames and three seasonNames.
                if(standings.size() > i && standings.get(i) != null)
                    host.fragment.roundNames.add(standings.get(i).teamName);
            }
            // season maximum 5
            for(int i = 5; i < 10; ++i) {

                if(standings.size() > i && standings.get(i) != null)
                    host.fragment.seasonNames.add(standings.get(i).teamName);
            }
        }
        else {

            // fixed team lists for selected competitions
            if(host.fragment.viewModel.selectedLeague.leagueId == 4 || host.fragment.viewModel.selectedLeague.leagueId == 5 ||
                    host.fragment.viewModel.selectedLeague.leagueId == 32) {

                // For league ids 4, 5 and 32 the two lists are fixed country names instead of
                // standings; for any other league outside the branch above, both stay empty.
                host.fragment.roundNames.add("France");
                host.fragment.roundNames.add("Germany");
                host.fragment.roundNames.add("Italy");
                host.fragment.roundNames.add("Spain");
                host.fragment.roundNames.add("England");

                host.fragment.seasonNames.add("Portugal");
                host.fragment.seasonNames.add("Croatia");
                host.fragment.seasonNames.add("Netherlands");
                host.fragment.seasonNames.add("Belgium");
                host.fragment.seasonNames.add("Russia");
            }
        }
        // fixtures
        if(host.fragment.fixturesData == null) {

            // Observers are created only when the fragment field is still null, so later standings
            // changes reuse the first instance, which keeps this instance's rank.
            host.fragment.fixturesData = new RoundFixturesObserver(this);

            // Observing with the view lifecycle owner ties each registration to the fragment's
            // view; the name lists are already filled at this point.
            host.fragment.viewModel.fixturesRoundLive.observe(host.fragment.getViewLifecycleOwner(), host.fragment.fixturesData);
        }
        // top scorers
        if(host.fragment.roundsData == null) {

            // The top scorer observer is stored in the roundsData field.
            host.fragment.roundsData = new TopScorerObserver(this);

            host.fragment.viewModel.topScorersLive.observe(host.fragment.getViewLifecycleOwner(), host.fragment.roundsData);
        }
        // top assist
        if(host.fragment.summariesData == null) {

            // The top assist observer is stored in the summariesData field.
            host.fragment.summariesData = new TopAssistObserver(this);

            host.fragment.viewModel.topAssistsLive.observe(host.fragment.getViewLifecycleOwner(), host.fragment.summariesData);
        }
    }
}
