/*
 * Publishes each received league list unchanged to the ViewModel's leaguesLive, with no rule
 * check; since setValue is used, accept must run on the main thread.
 */
package app.viewmodel;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireLeague;

import io.reactivex.functions.Consumer;

import java.util.List;

public class LeaguesConsumer implements Consumer<List<FireLeague>> {

    public final TeamDataViewModel viewModel;

    public LeaguesConsumer(TeamDataViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(List<FireLeague> leagues) {
        viewModel.leaguesLive.setValue(leagues);
    }
}
