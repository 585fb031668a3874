/*
 * Receives the transfers fetched by the kind 1 request that TransfersRefreshCallback starts. It
 * re-reads the player's transfer rules and gives them to RulesUpdateHandler with the saved times
 * and the result. It then posts the transfers to the view model.
 */
package manager.player;

import app.api.model.PlayerTransfers;

import app.sync.RulesUpdateHandler;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCheckRules;

import io.reactivex.functions.Consumer;

public class TransfersUpdateCallback implements Consumer {

    public final ManagerPlayerViewModel viewModel;

        public final int playerId;

        public final FireCheckRules rules;
        public final long lastUpdate;
        /**
         * TransfersRefreshCallback passes ON_SEASON_CHANGE here, which is one day in milliseconds.
         */
        public final long lastOngoing;

    public TransfersUpdateCallback(ManagerPlayerViewModel viewModel, int playerId, FireCheckRules rules,
                                   long lastUpdate, long lastOngoing) {

        this.viewModel = viewModel;

        this.playerId = playerId;

        this.rules = rules;
        this.lastUpdate = lastUpdate;
        this.lastOngoing = lastOngoing;

    }

    @Override
    public void accept(Object o) {
        PlayerTransfers playerTransfers = (PlayerTransfers) o;
        // The handler gets this callback and the fetched transfers, so it can save both against
        // the rules that were just read.
        viewModel.fireRepository.getRulePlayerTransfersObservable(playerId).subscribe(new RulesUpdateHandler(this, this.rules, this.lastUpdate, this.lastOngoing, this.playerId, playerTransfers));
        // setValue requires the main thread, so the source must deliver there.
        this.viewModel.transfers.setValue(playerTransfers);
    }
}
