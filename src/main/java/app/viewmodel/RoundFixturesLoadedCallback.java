/*
 * Consumer for fetched live fixtures that stores them in a second step: for each bundle it reads
 * the team's live-fixtures rule again and lets RulesUpdateHandler decide, using the rule values
 * captured before the fetch.
 */
package app.viewmodel;

import app.sync.RulesUpdateHandler;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCheckRules;

import api.football.FootballRepository;

import io.reactivex.functions.Consumer;

/**
 * Receives the team's fetched live fixtures and hands them with the rule values to
 * RulesUpdateHandler kind 7 on the team's live rule, which stores them and passes them to
 * liveFixturesLive.
 */
public class RoundFixturesLoadedCallback implements Consumer<FootballRepository.FixtureBundle> {
  public final TeamDataViewModel viewModel;
  public final int teamId;
  public final FireCheckRules rules;
  public final long timeMillis;
  public final long stepMillis;

  public RoundFixturesLoadedCallback(TeamDataViewModel viewModel, int teamId, FireCheckRules rules, long timeMillis, long stepMillis) {
    this.viewModel = viewModel;
    this.teamId = teamId;
    this.rules = rules;
    this.timeMillis = timeMillis;
    this.stepMillis = stepMillis;
  }

  @Override
  public void accept(FootballRepository.FixtureBundle bundle) {
    // The rule is read after the fetch arrives, so RulesUpdateHandler compares the captured rules,
    // timeMillis and stepMillis with what is stored now; this callback sets no live data itself.
    viewModel.repository.getRuleFixturesLiveObservable(teamId, true)
        .subscribe(new RulesUpdateHandler(this, rules, timeMillis, stepMillis, teamId, bundle));
  }
}
