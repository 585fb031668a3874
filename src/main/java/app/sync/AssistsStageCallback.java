/*
 * Second link in the chain of player fetches. It keeps the bundle that ScorersStageCallback
 * received. When the stage 1 result arrives, it requests stage 2 for the current league and season
 * and hands the stage 1 bundle on to RoundsStageCallback.
 */
package app.sync;

import api.football.FootballRepository;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

public class AssistsStageCallback implements Consumer {
    public final ScorersStageCallback parentStep;
    public final FootballRepository.TeamBundle rulesData;

    public AssistsStageCallback(ScorersStageCallback parent, FootballRepository.TeamBundle rules) {
        parentStep = parent;
        rulesData = rules;
    }

    @Override
    public void accept(Object o) {
        FootballRepository.TeamBundle stageResult = (FootballRepository.TeamBundle) o;
        FootballViewModel viewModel = parentStep.owner;
        // The league and season LiveData must hold values, because unboxing a null throws
        // NullPointerException.
        viewModel.dataSource.fetchPlayers(0, "", viewModel.leagueIdLive.getValue().intValue(),
                parentStep.owner.seasonLive.getValue().intValue(), 2)
                .subscribe(new RoundsStageCallback(this, stageResult), Functions.emptyConsumer());
    }
}
