package api.football;

import com.google.gson.Gson;
import com.miravex.sat28tech.footballalmanac.MainActivity;

import jsonconverter.JsonConverterFactory;

import retrofit2.Retrofit;

import tracking.AnalyticsTracker;

/**
 * Loads one team's statistics for a league and season, emitting TeamSeasonDetails.
 */
public class TeamStatisticsSource implements reactive.EmissionSource<com.miravex.sat28tech.footballalmanac.FIREBASE.TeamSeasonDetails> {

    public final FootballRepository service;
    public final int leagueId;
    public final int teamId;
    public final int season;

    /**
     * The constructor takes the league, then the team, then the season, and the request uses the
     * same order.
     */
    public TeamStatisticsSource(FootballRepository service, int leagueId, int teamId, int season){
        this.service = service;
        this.leagueId = leagueId;
        this.teamId = teamId;
        this.season = season;
    }

    @Override
    public void subscribe(reactive.EmissionSink<com.miravex.sat28tech.footballalmanac.FIREBASE.TeamSeasonDetails> callback) {
        com.google.gson.d_2 gsonBuilder = new com.google.gson.d_2();
        gsonBuilder.j = true;
        Gson gson = gsonBuilder.a();
        // The builder stays unbuilt until createService has added the converter.
        Retrofit.Builder ret = RetrofitFactory.createRetrofit("https://v3.football.api-sports.io/");
        JsonConverterFactory converter = new JsonConverterFactory(gson);
        // The converter is appended to ret's own factory list before build, so the created service
        // decodes with this Gson.
        network.ApiCall<TeamStatisticsResponse> call = ((FootballApi) ServiceFactory.createService(ret.converterFactories(), converter, ret, FootballApi.class)).getTeamStatistics(leagueId, teamId, season);
        // The event is logged only when a tracker instance exists.
        AnalyticsTracker analytics = MainActivity.instance.appInstance;
        if(analytics != null){
            analytics.logEvent("getTeamStatistics");
        }
        // The ids are passed on so the callback can attach them to the result it emits.
        call.enqueue(new TeamStatisticsCallback(service, leagueId, teamId, season, callback));

    }
}
