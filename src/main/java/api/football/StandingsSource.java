package api.football;

import com.google.gson.Gson;
import com.miravex.sat28tech.footballalmanac.MainActivity;

import jsonconverter.JsonConverterFactory;

import retrofit2.Retrofit;

import tracking.AnalyticsTracker;

/**
 * Loads a league's standings for one season and emits them as a FixtureBundle.
 */
public class StandingsSource implements reactive.EmissionSource<FootballRepository.FixtureBundle> {

    public final FootballRepository service;
    public final int leagueId;
    public final int season;

    public StandingsSource(FootballRepository service, int leagueId, int season){
        this.service = service;
        this.leagueId = leagueId;
        this.season = season;
    }

    @Override
    public void subscribe(reactive.EmissionSink<FootballRepository.FixtureBundle> callback) {
        com.google.gson.d_2 gsonBuilder = new com.google.gson.d_2();
        gsonBuilder.j = true;
        Gson gson = gsonBuilder.a();
        // The builder comes back unbuilt so createService can add the converter before building.
        Retrofit.Builder ret = RetrofitFactory.createRetrofit("https://v3.football.api-sports.io/");
        JsonConverterFactory converter = new JsonConverterFactory(gson);
        // createService appends the converter to this builder's own list, then builds. The list
        // must belong to ret for the converter to apply.
        network.ApiCall<StandingsResponse> call = ((FootballApi) ServiceFactory.createService(ret.converterFactories(), converter, ret, FootballApi.class)).getStandings(leagueId, season);
        // The event is logged only when a tracker instance exists.
        AnalyticsTracker analytics = MainActivity.instance.appInstance;
        if(analytics != null){
            analytics.logEvent("getStandings");
        }
        // leagueId and season travel with the callback and are stamped on every row it creates.
        call.enqueue(new StandingsCallback(service, leagueId, season, callback));

    }
}
