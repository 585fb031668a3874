/*
 * Handles the Retrofit reply to the countries request and, on success, chains the leagues request,
 * so two calls in sequence feed one RxJava emitter. Country entries go into api.callbacks, which
 * LeaguesCallback reaches through the same api object. On error the emitter is failed here and no
 * leagues call starts.
 */
package api.football;

import android.util.Log;

import com.miravex.sat28tech.footballalmanac.MainActivity;

import tasks.AnalyticsTracker;

/**
 * On success, this stores the countries and then chains a getLeagues request that uses the same
 * callback. Both failure paths log and then report the error to the callback.
 */
public class CountriesCallback implements retrofit2.Callback<LeaguesResponse> {
    public final FootballRepository api;
    public final FootballApi repository;
    public final io.reactivex.ObservableEmitter callback;
    public CountriesCallback(FootballRepository api, FootballApi repository, io.reactivex.ObservableEmitter callback){
        this.api = api;
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onResponse(retrofit2.Call<LeaguesResponse> call, retrofit2.Response<LeaguesResponse> response) {
        // isSuccessful is true only for HTTP codes 200 to 299. A 404, for example, takes the else
        // branch and the body is never read.
        if (response.isSuccessful()){
            LeaguesResponse data = response.body();
            api.callbacks.addAll(data.response);
            // once the countries are stored, request the leagues
            retrofit2.Call<LeaguesResponse2> leaguesCall = repository.getLeagues();
            MainActivity activity = MainActivity.instance;
            if (activity != null) {
                AnalyticsTracker tracker = activity.appInstance;
                if (tracker != null) {
                    tracker.logCall("getLeagues");
                }
            }
            leaguesCall.enqueue(new LeaguesCallback(api, callback));
        } else {
            Log.e("footballSMART", "Countries unsuccess " + response.code() + " " + response.message());
            // Skips onError once the subscriber has disposed, so a cancelled request signals no
            // error to a listener that has gone.
            if (!callback.isDisposed()) {
                callback.onError(new Exception("Countries unsuccess " + response.code()));
            }
        }
    }

    @Override
    public void onFailure(retrofit2.Call<LeaguesResponse> call, Throwable t) {
        Log.e("footballSMART", "Countries failure " + call.toString());
        if (!callback.isDisposed()) {
            callback.onError(t);
        }
    }
}
