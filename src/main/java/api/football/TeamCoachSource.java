/*
 * Starts one coach request per subscription. Subscribing builds a lenient Gson converter and a
 * Retrofit service, asks for the coaches of the stored team id, and records the call with the
 * app's tracker when one exists. It then hands the emitter to CoachCallback, which emits the
 * result asynchronously.
 */
package api.football;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCoach;
import com.miravex.sat28tech.footballalmanac.MainActivity;

import tasks.AnalyticsTracker;

public class TeamCoachSource implements io.reactivex.ObservableOnSubscribe<FireCoach> {

    public final FootballRepository api;
    public final int teamId;

    public TeamCoachSource(FootballRepository api,int teamId) {
        this.api = api;
        this.teamId=teamId;
    }
    @Override
    public void subscribe(io.reactivex.ObservableEmitter<FireCoach> emitter) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Lenient parsing lets Gson accept JSON that strict mode would reject.
        gsonBuilder.setLenient();
        Gson gson = gsonBuilder.create();
        retrofit2.Retrofit.Builder retrofitBuilder = RetrofitFactory.createRetrofit("https://v3.football.api-sports.io/");
        retrofit2.converter.gson.GsonConverterFactory converterFactory = retrofit2.converter.gson.GsonConverterFactory.create(gson);
        retrofit2.Call<CoachResponse> call = ((FootballApi) ServiceFactory.createService(retrofitBuilder.converterFactories(), converterFactory, retrofitBuilder, FootballApi.class)).getCoaches(teamId);
        // Reads a static MainActivity instance; logging is skipped when its tracker is null.
        AnalyticsTracker tracker = MainActivity.instance.appInstance;
        if (tracker != null) {
            tracker.logCall("getTeamCoach");
        }
        call.enqueue(new CoachCallback(api, emitter));
    }

}
