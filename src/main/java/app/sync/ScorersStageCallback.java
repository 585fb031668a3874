/*
 * Starts the chain of three player fetches. Given the first bundle, it requests stage 1 for the
 * current league and season and subscribes AssistsStageCallback. The fetch start, next update,
 * step length and rule kept here are read at the end of the chain by RoundsFetchCallback.
 */
package app.sync;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCheckRules;

import api.football.FootballRepository;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

public class ScorersStageCallback implements Consumer {
    public final FootballViewModel owner;
    public final long fetchStart;
    public final long nextUpdate;
    public final long stepLength;
    public final FireCheckRules rules;

    public ScorersStageCallback(FootballViewModel owner, long fetchStart, long nextUpdate, long stepLength, FireCheckRules rules) {
        this.owner = owner;
        this.fetchStart = fetchStart;
        this.nextUpdate = nextUpdate;
        this.stepLength = stepLength;
        this.rules = rules;
    }

    @Override
    public void accept(Object o) {
        FootballRepository.TeamBundle stageResult = (FootballRepository.TeamBundle) o;
        FootballViewModel viewModel = owner;
        // Errors go to an empty consumer, so a failed fetch stops the chain with no further
        // LiveData updates.
        viewModel.dataSource.fetchPlayers(0, "", viewModel.leagueIdLive.getValue().intValue(),
                owner.seasonLive.getValue().intValue(), 1)
                .subscribe(new AssistsStageCallback(this, stageResult), Functions.emptyConsumer());
    }
}
