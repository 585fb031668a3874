/*
 * Requests the standings of one league season when subscribed. It builds a Retrofit client with a
 * lenient Gson converter through RetrofitFactory and ServiceFactory, logs getStandings when an
 * analytics tracker exists, and enqueues the call. StandingsCallback then emits the resulting
 * bundle and completes the emitter, so subscribe returns before any item arrives.
 */
package api.football;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.miravex.sat28tech.footballalmanac.MainActivity;

import retrofit2.converter.gson.GsonConverterFactory;

import retrofit2.Retrofit;

import tasks.AnalyticsTracker;

public class StandingsSource implements io.reactivex.ObservableOnSubscribe<FootballRepository.FixtureBundle> {

    public final FootballRepository service;
    public final int leagueId;
    public final int season;

    public StandingsSource(FootballRepository service, int leagueId, int season){
        this.service = service;
        this.leagueId = leagueId;
        this.season = season;
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter<FootballRepository.FixtureBundle> callback) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setLenient();
        Gson gson = gsonBuilder.create();
        Retrofit.Builder ret = RetrofitFactory.createRetrofit("https://v3.football.api-sports.io/");
        GsonConverterFactory converter = GsonConverterFactory.create(gson);
        // ServiceFactory adds the converter to ret's own converter list before building, which is
        // why the same builder is passed twice.
        retrofit2.Call<StandingsResponse> call = ((FootballApi) ServiceFactory.createService(ret.converterFactories(), converter, ret, FootballApi.class)).getStandings(leagueId, season);
        AnalyticsTracker analytics = MainActivity.instance.appInstance;
        if(analytics != null){
            analytics.logCall("getStandings");
        }
        call.enqueue(new StandingsCallback(service, leagueId, season, callback));

    }
}
