/*
 * Converts a player transfers reply into a PlayerTransfers item on the emitter and then completes;
 * transport failures end the stream with onError instead.
 */
package api.football;

import android.util.Log;

import app.api.model.PlayerTransfers;

import retrofit2.Response;

public class TransfersCallback implements retrofit2.Callback<PlayerTransfersResponse> {

    public final io.reactivex.ObservableEmitter callback;

    public TransfersCallback(FootballRepository service, io.reactivex.ObservableEmitter callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void onResponse(retrofit2.Call<PlayerTransfersResponse> call, Response<PlayerTransfersResponse> response) {

            // A null body, which Retrofit returns for non-2xx statuses, leads straight to
            // completion without an item.
            PlayerTransfersResponse  item = response.body();
            // Only a list of exactly one player is emitted; zero or several entries complete with
            // no item.
            if(item != null && item.response.size() == 1) {
                PlayerTransfersResponse.PlayerTransfer dbt = item.response.get(0);
                PlayerTransfers result = new PlayerTransfers(dbt);
                this.callback.onNext(result);
            }
            this.callback.onComplete();

    }

    @Override
    public void onFailure(retrofit2.Call<PlayerTransfersResponse> call, Throwable t) {
        Log.e("footballSMART", "RetroAPFTTransfers error");
        this.callback.onError(t);
    }

}
