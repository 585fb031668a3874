/*
 * Consumer for a fetched coach that shows the coach at once and leaves storing to
 * RulesUpdateHandler, which gets the rule values captured when the fetch began.
 */
package app.viewmodel;

import app.sync.RulesUpdateHandler;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCheckRules;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCoach;

import io.reactivex.functions.Consumer;

/**
 * Receives the fetched coach, hands it with the rule values to RulesUpdateHandler kind 6 on the
 * team's coach rule, and passes it to coachLive.
 */
public class TeamCoachLoadedCallback implements Consumer<FireCoach> {
  public final TeamDataViewModel viewModel;
  public final int teamId;
  public final FireCheckRules rules;
  public final long timeMillis;
  public final long stepMillis;

  public TeamCoachLoadedCallback(TeamDataViewModel viewModel, int teamId, FireCheckRules rules, long timeMillis, long stepMillis) {
    this.viewModel = viewModel;
    this.teamId = teamId;
    this.rules = rules;
    this.timeMillis = timeMillis;
    this.stepMillis = stepMillis;
  }

  @Override
  public void accept(FireCoach coach) {
    // Subscribes to a fresh read of the coach rule, so RulesUpdateHandler can compare the stored
    // rule with the captured one before anything is written.
    viewModel.repository.getRuleTeamCoachObservable(teamId)
        .subscribe(new RulesUpdateHandler(this, rules, timeMillis, stepMillis, teamId, coach));
    // Set right after subscribing, without waiting for the rule check, so the screen shows the
    // fetched coach whatever that check decides.
    viewModel.coachLive.setValue(coach);
  }
}
