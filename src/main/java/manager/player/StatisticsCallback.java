/*
 * Receives the stored update rules for a player and season and asks isUpdateNeeded whether to
 * refresh. On refresh it marks a request as ongoing, saves the rules, fetches from the API and
 * passes the result to StatisticsUpdateCallback. Otherwise it reads the stored statistics and
 * hands them to PlayerListCallback. Either path ends by setting the view model's statistics
 * LiveData.
 */
package manager.player;

import app.sync.DateUtils2;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCheckRules;

import io.reactivex.functions.Consumer;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class StatisticsCallback implements Consumer {

    public final ManagerPlayerViewModel viewModel;

    public final int playerId;

    public final int seasonId;
    public final boolean refreshOngoing;

    public StatisticsCallback(ManagerPlayerViewModel viewModel, int playerId, int seasonId, boolean refreshOngoing) {
        this.viewModel = viewModel;
        this.playerId = playerId;
        this.seasonId = seasonId;
        this.refreshOngoing = refreshOngoing;
    }

    @Override
    public void accept(Object o) {
        FireCheckRules fireRules = (FireCheckRules) o;
        if (ManagerPlayerViewModel.isUpdateNeeded(this.viewModel, fireRules)) {
            ManagerPlayerViewModel managerPlayerViewModel = this.viewModel;
            int playerId = this.playerId;
            int seasonId = this.seasonId;
            boolean forceUpdate = this.refreshOngoing;
            // With ongoingStep set to 2 * 60000 = 120000 ms below, isUpdateNeeded returns false
            // until the current time passes ongoingLast + 120000. A second request within two
            // minutes therefore reads stored data instead of calling the API again.
            long ON_ONGOING_REQUEST = TimeUnit.MINUTES.toMillis(1);
            // One day, 86400000 ms, is passed as StatisticsUpdateCallback's lastOngoing argument.
            long ON_SEASON_CHANGE = TimeUnit.DAYS.toMillis(1);
            Date timeForUpdating = DateUtils2.now(TimeUnit.HOURS, 1);
            long actualTimeStampFireBase = timeForUpdating.getTime() / 1000;
            long actualTime = timeForUpdating.getTime();
            fireRules.ongoingLast = actualTime;
            fireRules.ongoingStep = ON_ONGOING_REQUEST * 2;
            // The rules are written before the fetch starts, so the ongoing mark is stored while
            // the API call is in flight.
            managerPlayerViewModel.fireRepository.writeRulePlayerStatisticsToDB(fireRules, playerId, seasonId);
            // The last argument 4 and the empty string are passed to fetchPlayers as they are. On
            // error only the stack trace is printed and no LiveData is set.
            managerPlayerViewModel.apiRepository.fetchPlayers(playerId, "", 0, seasonId, 4).subscribe(new StatisticsUpdateCallback(managerPlayerViewModel, playerId, seasonId, fireRules, actualTime, ON_SEASON_CHANGE, forceUpdate), new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    throwable.printStackTrace();
                }
            });
            return;
        }
        ManagerPlayerViewModel managerPlayerViewModel = this.viewModel;
        int playerId = this.playerId;
        int seasonId = this.seasonId;
        // The inquiry for this player and season is issued before subscribing to
        // getPlayerStatistics, and this order is kept.
        managerPlayerViewModel.fireRepository.inquiryPlayerStatistics(playerId, seasonId);
        managerPlayerViewModel.fireRepository.getPlayerStatistics().subscribe(new PlayerListCallback(managerPlayerViewModel, this.refreshOngoing));
    }

}
