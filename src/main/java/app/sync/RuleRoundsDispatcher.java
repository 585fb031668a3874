/*
 * Routes a fetched FixtureBundle to the rounds path when kind is 0, or to the standings path for
 * any other kind. Each path starts a rule lookup for the owner's current league and season. It
 * hands the bundle to a RuleSyncWriter that persists it when the rules arrive, and publishes the
 * matching part of the bundle to the owner's LiveData.
 */
package app.sync;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCheckRules;

import java.util.Collections;

import api.football.FootballRepository;
import io.reactivex.functions.Consumer;

public final class RuleRoundsDispatcher implements Consumer {

    /**
     * 0 selects rounds; every other value selects standings.
     */
    public final int kind;
    public final FootballViewModel owner;
    public final FireCheckRules rules;
    public final long since;
    public final long step;
    public final long last;

    public RuleRoundsDispatcher(FootballViewModel owner, FireCheckRules rules, long since, long step, long last, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.rules = rules;
        this.since = since;
        this.step = step;
        this.last = last;
    }

    @Override
    public void accept(Object obj) {
        FootballViewModel viewModel = this.owner;
        FireCheckRules gRules = this.rules;
        long now_millis = this.since;
        long update_step = this.step;
        long standing_step = this.last;
        FootballRepository.FixtureBundle bundle = (FootballRepository.FixtureBundle) obj;
        switch (this.kind) {
            case 0:
                // roundStatuses is filled before the rule lookup is subscribed, because the
                // writer's rounds path reads it to pick an update step for each round.
                viewModel.buildRoundStatuses(bundle.fixtures, bundle.rounds);
                // leagueIdLive and seasonLive must hold values, since intValue() on null throws.
                // With the bundle placed before the last long, the kind 0 (rounds) RuleSyncWriter
                // constructor is chosen. That writer holds the same rounds list that is sorted
                // just below.
                viewModel.repository.getRuleRoundsObservable(viewModel.leagueIdLive.getValue().intValue(), viewModel.seasonLive.getValue().intValue()).subscribe(new RuleSyncWriter(viewModel, gRules, now_millis, update_step, bundle, standing_step));
                // Rounds are sorted in place before being passed to setValue().
                Collections.sort(bundle.rounds, new RoundsComparator(viewModel));
                viewModel.roundsLive.setValue(bundle.rounds);
                break;
            default:
                // Here the long comes before the bundle, which picks the kind 1 (standings)
                // RuleSyncWriter constructor.
                viewModel.repository.getRuleStandingsObservable(viewModel.leagueIdLive.getValue().intValue(), viewModel.seasonLive.getValue().intValue()).subscribe(new RuleSyncWriter(viewModel, gRules, now_millis, update_step, standing_step, bundle));
                viewModel.standingsLive.setValue(bundle.standings);
                break;
        }
    }
}
