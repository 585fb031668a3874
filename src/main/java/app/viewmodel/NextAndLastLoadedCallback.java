/*
 * Chains two fetches and a rule check. The last fixtures arrive as the argument, then the next
 * fixtures are requested, and once both are in hand the stored rule decides whether both lists are
 * saved. Both lists are published together, and only after the second fetch succeeds.
 */
package app.viewmodel;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCheckRules;

import api.football.FootballRepository;
import api.football.RequestSource5;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

/**
 * Receives the team's last 5 fixtures and fetches its next 5. Then it reads the rule again and
 * stores rule and both lists unless the stored rule has moved past this fetch; the lists go to
 * lastFixturesLive and nextFixturesLive either way.
 */
public class NextAndLastLoadedCallback implements Consumer<FootballRepository.FixtureBundle> {
  public final TeamDataViewModel viewModel;
  public final int teamId;
  public final FireCheckRules rules;
  public final long timeMillis;
  public final long stepMillis;

  public NextAndLastLoadedCallback(TeamDataViewModel viewModel, int teamId, FireCheckRules rules, long timeMillis, long stepMillis) {
    this.viewModel = viewModel;
    this.teamId = teamId;
    this.rules = rules;
    this.timeMillis = timeMillis;
    this.stepMillis = stepMillis;
  }

  @Override
  public void accept(final FootballRepository.FixtureBundle last) {
    // Errors of this second fetch go to an empty consumer. On failure neither list is published or
    // stored, even though last was already fetched.
    Observable.create(new RequestSource5(viewModel.localSource, teamId, 5)).subscribe(new Consumer<FootballRepository.FixtureBundle>() {
      @Override
      public void accept(final FootballRepository.FixtureBundle next) {
        viewModel.repository.getRuleFixturesNextOrLastObservable(teamId).subscribe(new Consumer<FireCheckRules>() {
          @Override
          public void accept(FireCheckRules fetched) {
            // Same test as the team fixtures callback: the stored updateLast equals the snapshot
            // or is no later than timeMillis. With snapshot 2,000, timeMillis 9,000 and a stored
            // 10,000, both tests fail and storage is left alone.
            if (fetched.updateLast == rules.updateLast || timeMillis >= fetched.updateLast) {
              rules.ongoingLast = 0L;
              rules.ongoingStep = 0L;
              rules.updateLast = timeMillis;
              rules.updateStep = stepMillis;
              viewModel.repository.writeRuleFixturesNextOrLastToDB(rules, teamId);
              // The two lists are written separately, told apart by the third argument: false for
              // last, true for next.
              viewModel.repository.writeFixturesNextOrLastToDB(last.fixtures, teamId, false, true);
              viewModel.repository.writeFixturesNextOrLastToDB(next.fixtures, teamId, true, true);
            }
          }
        });
        // Set once the check has been started, whether or not it writes.
        viewModel.lastFixturesLive.setValue(last.fixtures);
        viewModel.nextFixturesLive.setValue(next.fixtures);
      }
    }, Functions.emptyConsumer());
  }
}
