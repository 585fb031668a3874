/*
 * Subscription source for one fixture's Prediction. Each subscribe builds a fresh lenient Gson
 * Retrofit service, records a "getFixturesPrediction" analytics call when the tracker exists, and
 * enqueues the predictions request. FixturePredictionCallback receives the fixture id alongside
 * the emitter so the mapped model can carry it.
 */
package api.football;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.miravex.sat28tech.footballalmanac.MainActivity;

import app.api.model.Prediction;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import tasks.AnalyticsTracker;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FixturePredictionSource implements ObservableOnSubscribe<Prediction> {

    private final FootballRepository repository;
    private final int fixtureId;

    public FixturePredictionSource(FootballRepository footballRepo, int fixtureId) {
        this.repository = footballRepo;
        this.fixtureId = fixtureId;
    }

    @Override
    public void subscribe(ObservableEmitter<Prediction> emitter) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setLenient();
        Gson gson = gsonBuilder.create();
        // A new Retrofit builder and service are made on every subscription; nothing is cached
        // between calls.
        Retrofit.Builder builder = RetrofitFactory.createRetrofit("https://v3.football.api-sports.io/");
        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
        Call<PredictionsResponse> call = ((FootballApi) ServiceFactory.createService(builder.converterFactories(), converterFactory, builder, FootballApi.class)).getPredictions(fixtureId);
        AnalyticsTracker apiCallLogger = MainActivity.instance.appInstance;
        // Analytics logging is optional: when the tracker is null, the request still goes out,
        // unlogged.
        if (apiCallLogger != null) {
            apiCallLogger.logCall("getFixturesPrediction");
        }
        call.enqueue(new FixturePredictionCallback(repository, fixtureId, emitter));
    }
}
