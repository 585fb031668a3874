/*
 * Receives a bundle of live fixtures across all leagues and reads the stored live-fixtures rule
 * for the fixed key 99999. It then passes the fixtures to RulesUpdateHandler together with the
 * rule and update times captured at construction. Nothing is written to storage here.
 */
package app.sync;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCheckRules;

import api.football.FootballRepository;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

public class AllLiveFixturesCallback implements Consumer {
    public final FootballViewModel viewModel;
    public final FireCheckRules rules;
    public final long updateLast;
    public final long updateStep;

    public AllLiveFixturesCallback(FootballViewModel viewModel, int leagueId, FireCheckRules rules, long updateLast, long updateStep) {
        this.viewModel = viewModel;
        this.rules = rules;
        this.updateLast = updateLast;
        this.updateStep = updateStep;
    }

    @Override
    public void accept(Object o) {
        // The upstream observable must emit a FootballRepository.FixtureBundle; any other type
        // throws ClassCastException.
        FootballRepository.FixtureBundle fixtures = (FootballRepository.FixtureBundle) o;
        Observable<FireCheckRules> ruleFixturesLiveObservable = viewModel.repository.getRuleFixturesLiveObservable(99999, false);
        ruleFixturesLiveObservable.subscribe(new RulesUpdateHandler(this, rules, updateLast, updateStep, 99999, fixtures));
    }
}
