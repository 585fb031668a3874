/*
 * Fetches one team by id when subscribed. It makes a lenient Gson Retrofit service, logs
 * "getTeamInfo" to the analytics tracker if one is set, and enqueues getTeam. TeamCallback then
 * emits at most one TeamInfo and completes, or errors on network failure.
 */
package api.football;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.miravex.sat28tech.footballalmanac.MainActivity;

import app.api.model.TeamInfo;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import tasks.AnalyticsTracker;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TeamInfoSource implements ObservableOnSubscribe<TeamInfo> {

    private final FootballRepository repository;
    private final int teamId;

    public TeamInfoSource(FootballRepository footballRepo, int teamId) {
        this.repository = footballRepo;
        this.teamId = teamId;
    }

    @Override
    public void subscribe(ObservableEmitter<TeamInfo> emitter) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Lenient mode lets the converter accept loosely formed JSON instead of failing the call.
        gsonBuilder.setLenient();
        Gson gson = gsonBuilder.create();
        Retrofit.Builder builder = RetrofitFactory.createRetrofit("https://v3.football.api-sports.io/");
        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
        Call<TeamsResponse> call = ((FootballApi) ServiceFactory.createService(builder.converterFactories(), converterFactory, builder, FootballApi.class)).getTeam(teamId);
        AnalyticsTracker apiCallLogger = MainActivity.instance.appInstance;
        if (apiCallLogger != null) {
            apiCallLogger.logCall("getTeamInfo");
        }
        // The repository and emitter are handed to the callback; subscribe itself returns before
        // any response arrives.
        call.enqueue(new TeamCallback(repository, emitter));
    }
}
