/*
 * Shows a team's summary tab. Once its view exists, it starts loads for leagues, coach and team
 * info through two view models: one scoped to the activity and one to the parent fragment. Most
 * work happens when teamInfoLive emits. That observer fills names, venue, time zone and flag. It
 * registers the leagues and coach observers and wires the YouTube, map and weather buttons. Last,
 * it hides the parent's progress bar, which was shown when the view was created.
 */
package com.miravex.sat28tech.footballalmanac.UI.Team.tabs;

import app.api.model.TeamInfo;
import app.adapters.CompetitionAdapter;
import app.fixture.callbacks.RecyclerViewSetup;
import app.sync.AppSettings;
import app.sync.FootballViewModel;
import app.sync.ImageLoader;
import app.viewmodel.LeagueTeamSubscriber;
import app.viewmodel.TeamCoachConsumer;
import app.viewmodel.TeamDataViewModel;
import app.adapters.ConcatTextHelper;
import listeners.MapClickListener;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCountry;
import com.miravex.sat28tech.footballalmanac.MainActivity;
import com.miravex.sat28tech.footballalmanac.MyApplication;
import com.miravex.sat28tech.footballalmanac.R;
import com.miravex.sat28tech.footballalmanac.UI.Team.ManagerTeamFragment;
import com.squareup.picasso.Picasso;

import java.util.Calendar;
import java.util.TimeZone;

public class TeamSummaryFragment extends Fragment {

    public FootballViewModel summaryViewModel = null;
    public TeamDataViewModel teamViewModel = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_team_summary, container, false);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Logging runs only when the analytics instance exists. The parent must be a
        // ManagerTeamFragment, since the cast would fail otherwise.
        if(MainActivity.instance.appInstance!=null)
            MainActivity.instance.appInstance.logCall("TeamSummary");
        ((MyApplication) requireActivity().getApplication()).setTopLabel("summary");

        ((ManagerTeamFragment) getParentFragment()).setupExitButton();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // FootballViewModel is shared across the activity, while TeamDataViewModel is scoped to
        // the parent fragment. That parent-scoped model supplies the teamId that all loads below
        // use.
        summaryViewModel = new ViewModelProvider(requireActivity()).get(FootballViewModel.class);
        teamViewModel = new ViewModelProvider(requireParentFragment()).get(TeamDataViewModel.class);

        // The progress bar lives in the parent fragment's layout. It stays visible until the team
        // info observer finishes.
        ProgressBar progressBar = getParentFragment().getView().findViewById(R.id.progressBar_Team);
        progressBar.setVisibility(View.VISIBLE);

        RecyclerView competitions = requireView().findViewById(R.id.recyclerView_teamsummary_competitions);
        // The returned TypedValue's resource data is used below as the style from which the
        // surface and accent colors are read.
        final TypedValue col = RecyclerViewSetup.setup(competitions,new LinearLayoutManager(getActivity()));

        TypedArray aArr = getContext().
                obtainStyledAttributes(col.data, new int[] { R.attr.colorSurface });
        int colorSurface = aArr.getColor(0, 0);
        TypedArray a = getContext().obtainStyledAttributes(col.data, new int[] { R.attr.colorAccent });
        int colorAccent = a.getColor(0, 0);
        a.recycle();
        // The adapter gets an empty click action, so tapping a competition does nothing here.
        final var competitionAdapter = new CompetitionAdapter((MainActivity)getActivity(), colorSurface,colorAccent,competition -> {});


        competitions.setAdapter(competitionAdapter);


        MaterialCardView youtubeCard = requireView().findViewById(R.id.cardView_teamsummary_Youtube);

        int intId = teamViewModel.teamId;
        // Competitions for this team are requested from the repository, and the results go to
        // LeagueTeamSubscriber along with the view model and team id.
        teamViewModel.repository.getRuleLeagueTeamObservable(intId).subscribe(new LeagueTeamSubscriber(teamViewModel, intId));


        summaryViewModel.loadTeamInfo(teamViewModel.teamId);



        int intIdd = teamViewModel.teamId;
        // The coach is fetched the same way, through TeamCoachConsumer.
        teamViewModel.repository.getRuleTeamCoachObservable(intIdd).subscribe(new TeamCoachConsumer(teamViewModel, intIdd));



        // Runs on each team info emission. The view lookups and observer registrations below
        // therefore happen only after data arrives.
        Observer<TeamInfo> teamObserver = teamInfo ->
        {

            if(MainActivity.instance.appInstance!=null)
                MainActivity.instance.appInstance.logSummary("TeamDett", teamInfo.teamName);
            if(MainActivity.instance.appInstance!=null)
                MainActivity.instance.appInstance.logInvolvement("TeamInvolved", teamInfo.teamName);

            ImageView teamLogo = requireView().findViewById(R.id.imageView_teamsummary_teamLogo);
            ImageView countryLogo = requireView().findViewById(R.id.imageView_teamsummary_countryLogo);

            ImageView venueImage = requireView().findViewById(R.id.imageView_teamsummary_venueImage);


            TextView teamName= requireView().findViewById(R.id.textView_teamsummary_teamName);
            TextView teamTimezone= requireView().findViewById(R.id.textView_teamsummary_timezone);
            TextView teamLocaltime= requireView().findViewById(R.id.textView_teamsummary_localtime);
            TextView teamFounded= requireView().findViewById(R.id.textView_teamsummary_founded);

            TextView countryName= requireView().findViewById(R.id.textView_teamsummary_countryName);

            TextView venueCity= requireView().findViewById(R.id.textView_teamsummary_city);
            TextView venueName= requireView().findViewById(R.id.textView_teamsummary_venueName);
            TextView venueAddress= requireView().findViewById(R.id.textView_teamsummary_venueAddress);
            TextView venueSurface= requireView().findViewById(R.id.textView_teamsummary_venueSurface);
            TextView venueCapacity= requireView().findViewById(R.id.textView_teamsummary_venueCapacity);

            TextView coachText= requireView().findViewById(R.id.textView_teamsummary_coach);

            teamName.setText(teamInfo.teamName);


            // The founded line is built only when both the year and the country are known. For
            // example, 1905 and Argentina give the founded label followed by "1905 (" and
            // "Argentina" and ")".
            if(teamInfo.teamFounded != null && teamInfo.teamCountry != null) {
                ConcatTextHelper.setConcatenatedText(getString(R.string.team_founded).concat(String.valueOf(teamInfo.teamFounded)).concat(" ("),teamInfo.teamCountry,")",teamFounded);
            }

            String url = teamInfo.teamLogo;
            // The logo loads only when the remote config flag showLogoTeams is on; otherwise the
            // image view keeps its layout default.
            if(AppSettings.getInstance().fireConfigs.showLogoTeams) {
                Picasso.get().load(url).into(teamLogo, null); // loads the logo
            }

            countryName.setText(teamInfo.teamCountry);

            // Each venue field is set only when non-null. With no venue at all, just the address
            // gets the empty-address text, and the other fields keep their layout text.
            if (teamInfo.venue != null) {
                if (teamInfo.venue.venueCity != null)
                    venueCity.setText(getString(R.string.team_city).concat(teamInfo.venue.venueCity));

                if(teamInfo.venue.venueName != null)
                    venueName.setText(getString(R.string.team_venue).concat(teamInfo.venue.venueName));

                if(teamInfo.venue.venueAddress != null)
                    venueAddress.setText(getString(R.string.team_address).concat(teamInfo.venue.venueAddress));
            }
            else {
                venueAddress.setText(R.string.team_addressEmpty);
            }

            if(teamInfo.venue != null && teamInfo.venue.venueSurface != null)
                venueSurface.setText(getString(R.string.team_surface).concat(teamInfo.venue.venueSurface));

            if(teamInfo.venue != null && teamInfo.venue.venueCapacity != null)
                venueCapacity.setText(getString(R.string.team_capacity).concat(String.valueOf(teamInfo.venue.venueCapacity)));


            // The team's zone is a fixed zone id, not one read from teamInfo. The device zone is
            // used for comparison.
            TimeZone teamTimeZone = TimeZone.getTimeZone("America/Argentina/Buenos_Aires");

            TimeZone yourTimeZone = TimeZone.getDefault();
            String timezone1 = teamTimeZone.getDisplayName(false, TimeZone.SHORT);
            String timezone2 = yourTimeZone.getDisplayName(false, TimeZone.SHORT);

            teamTimezone.setText(getString(R.string.team_timezone).concat(timezone1));


            Calendar calt = Calendar.getInstance(teamTimeZone);
            int hrt = calt.get(Calendar.HOUR_OF_DAY); //24 hours format;
            int mit = calt.get(Calendar.MINUTE);

            Calendar cal = Calendar.getInstance(yourTimeZone);
            int hr = cal.get(Calendar.HOUR_OF_DAY); //24 hours format;
            int mi = cal.get(Calendar.MINUTE);


            // Hours and minutes are joined as plain integers without padding, so 14 and 5 give
            // "14:5".
            String teambtext = String.valueOf(hrt).concat(":").concat(String.valueOf(mit));
            String yourtext = String.valueOf(hr).concat(":").concat(String.valueOf(mi));

            teamLocaltime.setText(getString(R.string.team_time).concat(teambtext).concat(" (Here is ").concat(yourtext).concat(")"));


            // The first country whose name equals the team's country supplies the flag. The loop
            // stops at that match, and if none matches, the flag is left unset.
            var countries = summaryViewModel.countriesLive.getValue();
            for(FireCountry country : countries) {
                if(country.country.countryName.equals(teamInfo.teamCountry)) {
                    ImageLoader.load(requireActivity(), country.country.countryFlag, countryLogo);
                    break;
                }
            }


            // These observers are tied to the view lifecycle and are registered here, after team
            // info arrives.
            TeamLeaguesObserver leaguesObserver = new TeamLeaguesObserver(competitionAdapter);
            teamViewModel.leaguesLive.observe(getViewLifecycleOwner(), leaguesObserver);

            CoachObserver coachObserver = new CoachObserver(coachText);
            teamViewModel.coachLive.observe(getViewLifecycleOwner(), coachObserver);


            // The YouTube card captures this teamInfo, so its search uses the name from the latest
            // emission.
            youtubeCard.setOnClickListener(new YoutubeClickListener(this,teamInfo));


            Button mapstart =(Button)  getView().findViewById(R.id.button_teamsummary_map);
            {
                // The map listener gets the team info along with the activity and analytics
                // instances.
                mapstart.setOnClickListener(new MapClickListener(teamInfo, MainActivity.instance, MainActivity.instance.appInstance));
            }



            Button weatherbutton =(Button) getView().findViewById(R.id.button_teamsummary_weather);
            {
                weatherbutton.setOnClickListener(new WeatherClickListener(MainActivity.instance.appInstance, weatherbutton));
            }


            // The progress bar is hidden only after every field and listener above is set.
            progressBar.setVisibility(View.GONE);
        };

        // Observing with the view lifecycle owner stops updates once the view is destroyed.
        summaryViewModel.teamInfoLive.observe(getViewLifecycleOwner(), teamObserver);

    }


}
