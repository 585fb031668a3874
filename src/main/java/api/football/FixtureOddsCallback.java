/*
 * Turns the odds HTTP response into at most one Odds item on the Rx emitter that FixtureOddsSource
 * hands over, and turns transport failures into onError.
 */
package api.football;

import android.util.Log;

import app.api.model.Odds;

import io.reactivex.ObservableEmitter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FixtureOddsCallback implements Callback<OddsResponse> {

    private final ObservableEmitter emitter;

    public FixtureOddsCallback(FootballRepository footballRepository, ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onResponse(Call<OddsResponse> call, Response<OddsResponse> response) {
        OddsResponse oddsResponse = response.body();
        // Exactly one entry is required. An empty list or several entries for the fixture emit
        // nothing, and the stream still completes below.
        if (oddsResponse != null && oddsResponse.response.size() == 1) {
            OddsResponse.OddsEntry oddsEntry = oddsResponse.response.get(0);
            Odds odds = new Odds(oddsEntry);
            emitter.onNext(odds);
        }
        emitter.onComplete();
    }

    @Override
    public void onFailure(Call<OddsResponse> call, Throwable t) {
        Log.e("footballSMART", "RetroAPFTOdds error");
        emitter.onError(t);
    }
}
