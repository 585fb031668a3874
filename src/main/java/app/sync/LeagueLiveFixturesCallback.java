/*
 * Per-league form of the live-fixtures step. It keeps the league id, together with the rule and
 * update times captured when the fetch was issued. On receiving the fixture bundle, it reads that
 * league's stored live-fixtures rule and passes everything to RulesUpdateHandler.
 */
package app.sync;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCheckRules;

import api.football.FootballRepository;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

public class LeagueLiveFixturesCallback implements Consumer {
    public final FootballViewModel viewModel;
    public final int leagueId;
    public final FireCheckRules rules;
    public final long updateLast;
    public final long updateStep;

    public LeagueLiveFixturesCallback(FootballViewModel viewModel, int leagueId, FireCheckRules rules, long updateLast, long updateStep) {
        this.viewModel = viewModel;
        this.leagueId = leagueId;
        this.rules = rules;
        this.updateLast = updateLast;
        this.updateStep = updateStep;
    }

    /**
     * Holds the fetched live fixtures until the stored rule for this league is read.
     * RulesUpdateHandler then decides whether updateLast and updateStep are committed.
     */
    @Override
    public void accept(Object o) {
        // Throws ClassCastException if the upstream emits anything other than a FixtureBundle.
        FootballRepository.FixtureBundle fixtures = (FootballRepository.FixtureBundle) o;
        Observable<FireCheckRules> ruleFixturesLiveObservable = viewModel.repository.getRuleFixturesLiveObservable(leagueId, false);
        ruleFixturesLiveObservable.subscribe(new RulesUpdateHandler(this, rules, updateLast, updateStep, leagueId, fixtures));
    }
}
