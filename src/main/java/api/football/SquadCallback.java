/*
 * Emits the first squad entry of a squads response as a TeamSquad and always completes. Neither an
 * empty response nor a network failure raises an error, so subscribers see an empty stream in both
 * cases.
 */
package api.football;

import android.util.Log;

import app.api.model.TeamSquad;

import io.reactivex.ObservableEmitter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SquadCallback implements Callback<SquadsResponse> {

    private final ObservableEmitter emitter;

    public SquadCallback(FootballRepository footballRepository, ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onResponse(Call<SquadsResponse> call, Response<SquadsResponse> response) {
        SquadsResponse squadsResponse = response.body();
        if (squadsResponse != null) {
            List<SquadsResponse.SquadEntry> squadsList = squadsResponse.response;
            // A null or empty list skips onNext; entries after the first are ignored.
            if (squadsList != null && squadsList.size() > 0) {
                TeamSquad teamSquad = new TeamSquad(squadsResponse.response.get(0));
                emitter.onNext(teamSquad);
            }
        }
        emitter.onComplete();
    }

    @Override
    public void onFailure(Call<SquadsResponse> call, Throwable t) {
        Log.e("footballSMART", "RetroAPFTSquad error");
        // The failure is only logged, then completed, so squad subscribers have no onError path.
        emitter.onComplete();
    }
}
