/*
 * Receives the trophies fetched by the kind 3 request that TrophiesRefreshCallback starts. It
 * stamps the requested player id onto them, re-reads the trophy rules and gives both to
 * RulesUpdateHandler with the saved times. It then posts the trophies to the view model.
 */
package manager.player;

import app.api.model.PlayerTrophies;

import app.sync.RulesUpdateHandler;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCheckRules;

import io.reactivex.functions.Consumer;

public class TrophiesUpdateCallback implements Consumer {

    public final ManagerPlayerViewModel viewModel;

        public final int playerId;

        public final FireCheckRules rules;
        public final long lastUpdate;
        /**
         * TrophiesRefreshCallback passes ON_SEASON_CHANGE here, which is one day in milliseconds.
         */
        public final long lastOngoing;

    public TrophiesUpdateCallback(ManagerPlayerViewModel viewModel, int playerId, FireCheckRules rules,
                                  long lastUpdate, long lastOngoing) {

        this.viewModel = viewModel;

        this.playerId = playerId;

        this.rules = rules;
        this.lastUpdate = lastUpdate;
        this.lastOngoing = lastOngoing;

    }

    @Override
    public void accept(Object o) {
        PlayerTrophies playerTrophies = (PlayerTrophies) o;
        // The id is overwritten before the handler and the LiveData see the object, so both carry
        // the requested player's id whatever the response held.
        playerTrophies.playerId = this.playerId;
        viewModel.fireRepository.getRulePlayerTophiesObservable(playerId).subscribe(new RulesUpdateHandler(this, this.rules, this.lastUpdate, this.lastOngoing, this.playerId, playerTrophies));
        this.viewModel.trophies.setValue(playerTrophies);
    }

}
