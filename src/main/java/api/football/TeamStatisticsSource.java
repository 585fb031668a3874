/*
 * Requests one team's statistics for a league season when subscribed. It builds a Retrofit client
 * with a lenient Gson converter, logs getTeamStatistics when an analytics tracker exists, and
 * enqueues the call with a TeamStatisticsCallback that receives the ids and the emitter. The
 * TeamSeasonDetails item and completion therefore come from that callback after subscribe returns.
 */
package api.football;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.miravex.sat28tech.footballalmanac.MainActivity;

import retrofit2.converter.gson.GsonConverterFactory;

import retrofit2.Retrofit;

import tasks.AnalyticsTracker;

public class TeamStatisticsSource implements io.reactivex.ObservableOnSubscribe<com.miravex.sat28tech.footballalmanac.FIREBASE.TeamSeasonDetails> {

    public final FootballRepository service;
    public final int leagueId;
    public final int teamId;
    public final int season;

    /**
     * The constructor takes the league, then the season, then the team, and the request uses the
     * same order.
     */
    public TeamStatisticsSource(FootballRepository service, int leagueId, int season, int teamId){
        this.service = service;
        this.leagueId = leagueId;
        // Fields are assigned in a different order from the parameters, so any edit here must
        // match by name, not by position.
        this.teamId = teamId;
        this.season = season;
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter<com.miravex.sat28tech.footballalmanac.FIREBASE.TeamSeasonDetails> callback) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setLenient();
        Gson gson = gsonBuilder.create();
        Retrofit.Builder ret = RetrofitFactory.createRetrofit("https://v3.football.api-sports.io/");
        GsonConverterFactory converter = GsonConverterFactory.create(gson);
        retrofit2.Call<TeamStatisticsResponse> call = ((FootballApi) ServiceFactory.createService(ret.converterFactories(), converter, ret, FootballApi.class)).getTeamStatistics(leagueId, season, teamId);
        AnalyticsTracker analytics = MainActivity.instance.appInstance;
        if(analytics != null){
            analytics.logCall("getTeamStatistics");
        }
        call.enqueue(new TeamStatisticsCallback(service, leagueId, season, teamId, callback));

    }
}
