/*
 * Receives the stored statistics list for a player and posts it to the view model's statistics. It
 * also posts the list to statisticsHistory when refreshOngoing is set. StatisticsCallback uses it
 * when no API refresh is needed.
 */
package manager.player;

import io.reactivex.functions.Consumer;

import java.util.List;

public class PlayerListCallback implements Consumer {

    public final ManagerPlayerViewModel viewModel;
    public final boolean refreshOngoing;

    public PlayerListCallback(ManagerPlayerViewModel viewModel, boolean refreshOngoing) {
        this.viewModel = viewModel;
        this.refreshOngoing = refreshOngoing;
    }

    @Override
    public void accept(Object obj) {
        // LiveData.setValue must run on the main thread, so the subscribed source has to deliver
        // there.
        this.viewModel.statistics.setValue((List) obj);
        // As in StatisticsUpdateCallback, statisticsHistory is set only when refreshOngoing.
        if (this.refreshOngoing) {
            this.viewModel.statisticsHistory.setValue((List) obj);
        }
    }

}
