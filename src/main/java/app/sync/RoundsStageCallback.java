/*
 * Third link of the player-fetch chain. It keeps the stage 1 bundle. When the stage 2 result
 * arrives, it requests stage 3 for the current league and season and hands the stage 2 bundle to
 * RoundsFetchCallback.
 */
package app.sync;

import api.football.FootballRepository;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

public class RoundsStageCallback implements Consumer {
    public final AssistsStageCallback parentStep;
    public final FootballRepository.TeamBundle rulesData;

    public RoundsStageCallback(AssistsStageCallback parent, FootballRepository.TeamBundle rules) {
        parentStep = parent;
        rulesData = rules;
    }

    @Override
    public void accept(Object o) {
        FootballRepository.TeamBundle stageResult = (FootballRepository.TeamBundle) o;
        FootballViewModel viewModel = parentStep.parentStep.owner;
        // Fetch errors go to an empty consumer, so a failure ends the chain quietly.
        viewModel.dataSource.fetchPlayers(0, "", viewModel.leagueIdLive.getValue().intValue(),
                parentStep.parentStep.owner.seasonLive.getValue().intValue(), 3)
                .subscribe(new RoundsFetchCallback(this, stageResult), Functions.emptyConsumer());
    }
}
