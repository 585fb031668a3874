/*
 * Runs when an Observable of Odds is subscribed. It builds a lenient Gson-backed Retrofit service
 * for the football API, logs the request through the app's analytics tracker, and enqueues the
 * odds call for one fixture. The result arrives later on FixtureOddsCallback, which owns
 * completion of the emitter.
 */
package api.football;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.miravex.sat28tech.footballalmanac.MainActivity;

import app.api.model.Odds;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import tasks.AnalyticsTracker;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FixtureOddsSource implements ObservableOnSubscribe<Odds> {

    private final FootballRepository repository;
    private final int fixtureId;

    public FixtureOddsSource(FootballRepository footballRepo, int fixtureId) {
        this.repository = footballRepo;
        this.fixtureId = fixtureId;
    }

    @Override
    public void subscribe(ObservableEmitter<Odds> emitter) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Lenient parsing lets Gson accept slightly malformed JSON instead of failing the call.
        gsonBuilder.setLenient();
        Gson gson = gsonBuilder.create();
        Retrofit.Builder builder = RetrofitFactory.createRetrofit("https://v3.football.api-sports.io/");
        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
        Call<OddsResponse> call = ((FootballApi) ServiceFactory.createService(builder.converterFactories(), converterFactory, builder, FootballApi.class)).getFixtureOdds(fixtureId);
        AnalyticsTracker apiCallLogger = MainActivity.instance.appInstance;
        if (apiCallLogger != null) {
            apiCallLogger.logCall("getFixtureOdds");
        }
        // enqueue is asynchronous, so subscribe returns at once and the emitter is driven from
        // Retrofit's callback.
        call.enqueue(new FixtureOddsCallback(repository, emitter));
    }
}
