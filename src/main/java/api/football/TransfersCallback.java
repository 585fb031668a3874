package api.football;

import android.util.Log;

import app.api.model.PlayerTransfers;

import retrofit2.Response;

/**
 * Emits one PlayerTransfers built from a transfers reply.
 */
public class TransfersCallback implements network.ApiCallback<PlayerTransfersResponse> {

    public final reactive.EmissionSink callback;

    public TransfersCallback(FootballRepository service, reactive.EmissionSink callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void onResponse(network.ApiCall<PlayerTransfersResponse> call, Response<PlayerTransfersResponse> response) {

            // Here the body is read without checking isSuccessful. An unsuccessful reply just
            // yields a null body and no emission.
            PlayerTransfersResponse  item = response.body();
            // Emits only when the reply holds exactly one player. Zero players, or more than one,
            // produce no value.
            if(item != null && item.response.size() == 1) {
                PlayerTransfersResponse.PlayerTransfer dbt = item.response.get(0);
                PlayerTransfers result = new PlayerTransfers(dbt);
                this.callback.next(result);
            }
            // Completes in every onResponse case, whether or not a value was emitted.
            this.callback.complete();

    }

    @Override
    public void onFailure(network.ApiCall<PlayerTransfersResponse> call, Throwable t) {
        Log.e("footballSMART", "RetroAPFTTransfers error");
    }

}
