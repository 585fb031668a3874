/*
 * Receives the TeamBundle fetched for a player and season. It re-reads the stored rules and hands
 * them to a RuleUpdateConsumer together with this callback, the saved times and the bundle. It
 * then posts the bundle's venues to statistics, and to statisticsHistory when refreshOngoing is
 * set.
 */
package manager.player;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCheckRules;

import api.football.FootballRepository;

import app.sync.RuleUpdateConsumer;

import io.reactivex.functions.Consumer;

public class StatisticsUpdateCallback implements Consumer {

    public final ManagerPlayerViewModel viewModel;

        public final int playerId;
        public final int seasonId;
        public final FireCheckRules rules;
        /**
         * StatisticsCallback passes the adjusted current time here.
         */
        public final long lastUpdate;
        /**
         * StatisticsCallback passes ON_SEASON_CHANGE here, a one-day length in milliseconds, not a
         * timestamp.
         */
        public final long lastOngoing;
        public final boolean refreshOngoing;

    public StatisticsUpdateCallback(ManagerPlayerViewModel viewModel, int playerId, int seasonId, FireCheckRules rules,
                         long lastUpdate, long lastOngoing, boolean refreshOngoing) {

        this.viewModel = viewModel;

        this.playerId = playerId;
        this.seasonId = seasonId;
        this.rules = rules;

        this.lastUpdate = lastUpdate;
        this.lastOngoing = lastOngoing;

        this.refreshOngoing = refreshOngoing;

    }

    @Override
    public void accept(Object o) {
        FootballRepository.TeamBundle teamBundle = (FootballRepository.TeamBundle) o;
        // The rules are subscribed before the LiveData is set, so the handler's work is started no
        // later than the screen update.
        viewModel.fireRepository.getRulePlayerStatisticsObservable(playerId, seasonId).subscribe(new RuleUpdateConsumer(this, this.rules, this.lastUpdate, this.lastOngoing, this.playerId, this.seasonId, teamBundle));
        // The venues list of the bundle is what the screen receives as player statistics.
        this.viewModel.statistics.setValue(teamBundle.venues);
        if (this.refreshOngoing) {
            this.viewModel.statisticsHistory.setValue(teamBundle.venues);
        }
    }

}
