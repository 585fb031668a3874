/*
 * Converts a player trophies response into a PlayerTrophies item and completes. A null body and a
 * network failure both end the stream with onError.
 */
package api.football;

import android.util.Log;

import app.api.model.PlayerTrophies;

import io.reactivex.ObservableEmitter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrophiesCallback implements Callback<PlayerTrophiesResponse> {

    private final ObservableEmitter emitter;

    public TrophiesCallback(FootballRepository footballRepository, ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onResponse(Call<PlayerTrophiesResponse> call, Response<PlayerTrophiesResponse> response) {
        PlayerTrophiesResponse trophiesResponse = response.body();
        if (trophiesResponse == null) {
            // Retrofit leaves body null for non-2xx replies, so a 404 reaches subscribers as
            // "Trophies request failed: 404".
            emitter.onError(new IllegalStateException("Trophies request failed: " + response.code()));
            return;
        }
        List<PlayerTrophiesResponse.Trophy> trophyList = trophiesResponse.response;
        // The trophy list is handed to PlayerTrophies directly, even when it is null or empty.
        PlayerTrophies trophies = new PlayerTrophies(trophyList);
        emitter.onNext(trophies);
        emitter.onComplete();
    }

    @Override
    public void onFailure(Call<PlayerTrophiesResponse> call, Throwable t) {
        Log.e("footballSMART", "RetroAPFTTrophies error");
        emitter.onError(t);
    }
}
