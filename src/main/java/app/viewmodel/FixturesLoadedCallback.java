/*
 * Finishes a team fixtures refresh. The fetched list is shown right away, and separately the
 * stored rule is read again to decide whether this fetch may overwrite storage.
 */
package app.viewmodel;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCheckRules;

import api.football.FootballRepository;

import io.reactivex.functions.Consumer;

/**
 * Receives the team's fetched fixtures of one league season, reads the rule again and stores rule
 * and fixtures unless the stored rule has moved past this fetch; the fixtures go to
 * teamFixturesLive either way.
 */
public class FixturesLoadedCallback implements Consumer<FootballRepository.FixtureBundle> {
  public final TeamDataViewModel viewModel;
  public final int leagueId;
  public final int season;
  public final int teamId;
  public final FireCheckRules rules;
  public final long timeMillis;
  public final long stepMillis;

  public FixturesLoadedCallback(TeamDataViewModel viewModel, int leagueId, int season, int teamId, FireCheckRules rules, long timeMillis, long stepMillis) {
    this.viewModel = viewModel;
    this.leagueId = leagueId;
    this.season = season;
    this.teamId = teamId;
    this.rules = rules;
    this.timeMillis = timeMillis;
    this.stepMillis = stepMillis;
  }

  @Override
  public void accept(final FootballRepository.FixtureBundle bundle) {
    viewModel.repository.getRuleFixturesLeaSeaObservable(leagueId, season, teamId).subscribe(new Consumer<FireCheckRules>() {
      @Override
      public void accept(FireCheckRules fetched) {
        // Writes when the stored rule still equals the snapshot, or is no later than this fetch's
        // stamp. With snapshot updateLast 1,000 and timeMillis 5,000, a stored 1,000 or 4,000
        // allows the write, while a stored 6,000 blocks it.
        if (fetched.updateLast == rules.updateLast || timeMillis >= fetched.updateLast) {
          // Zeroing ongoingLast and ongoingStep clears the in-progress marking before the rule is
          // stored.
          rules.ongoingLast = 0L;
          rules.ongoingStep = 0L;
          rules.updateLast = timeMillis;
          rules.updateStep = stepMillis;
          viewModel.repository.writeRuleFixturesLeaSeaToDB(rules, leagueId, season, teamId);
          // The rule is written first, then the fixtures, both under the same league, season and
          // team key.
          viewModel.repository.writeFixturesLeaSeaToDB(bundle.fixtures, leagueId, season, teamId);
        }
      }
    });
    // Runs whatever the check decides.
    viewModel.teamFixturesLive.setValue(bundle.fixtures);
  }
}
