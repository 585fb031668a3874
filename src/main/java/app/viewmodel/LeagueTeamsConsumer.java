/*
 * Handles one team's league list. Each accept call subscribes a new RulesUpdateHandler to that
 * team's league-team rule stream, handing it this consumer, the rules, both millisecond values,
 * the team id and the same list. It then publishes the list to the ViewModel's leaguesLive.
 * Because LiveData.setValue is used, accept must run on the main thread.
 */
package app.viewmodel;

import app.sync.RulesUpdateHandler;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCheckRules;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireLeague;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class LeagueTeamsConsumer implements Consumer<List<FireLeague>> {

    public final TeamDataViewModel viewModel;
    public final int teamId;
    public final FireCheckRules rules;
    /**
     * Both values are passed unchanged to each RulesUpdateHandler this consumer creates.
     */
    public final long timeMillis;
    public final long stepMillis;

    public LeagueTeamsConsumer(TeamDataViewModel viewModel,
                               int teamId,
                               FireCheckRules rules,
                               long timeMillis,
                               long stepMillis) {

        this.viewModel = viewModel;
        this.teamId = teamId;
        this.rules = rules;
        this.timeMillis = timeMillis;
        this.stepMillis = stepMillis;
    }

    @Override
    public void accept(List<FireLeague> leagues) {
        // Each call opens a fresh rule subscription, so repeated lists mean repeated handlers.
        Observable<FireCheckRules> leagueTeamRuleObservable
                = viewModel.repository.getRuleLeagueTeamObservable(teamId);
        leagueTeamRuleObservable.subscribe(new RulesUpdateHandler(this,
                rules, timeMillis, stepMillis, teamId, leagues));
        viewModel.leaguesLive.setValue(leagues);
    }
}
