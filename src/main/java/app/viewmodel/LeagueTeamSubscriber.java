/*
 * Decides per rule read whether to refetch a team's leagues or publish the stored ones. The
 * refetch marks the rule in progress first and leaves storing to LeagueTeamsConsumer, which gets
 * the stamp and a one-day step.
 */
package app.viewmodel;

import app.sync.DateUtils2;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCheckRules;

import api.football.ApiCallSubscriber;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

import java.util.concurrent.TimeUnit;

/**
 * Loads the leagues of one team under the rule check, in the shape of TeamCoachConsumer: a due
 * rule is locked for two minutes and the leagues are fetched (operation 2) for
 * LeagueTeamsConsumer; otherwise the stored leagues go to leaguesLive.
 */
public class LeagueTeamSubscriber implements Consumer<FireCheckRules> {

  public final TeamDataViewModel viewModel;
  public final int teamId;

  public LeagueTeamSubscriber(TeamDataViewModel viewModel, int teamId) {
    this.viewModel = viewModel;
    this.teamId = teamId;
  }

  @Override
  public void accept(FireCheckRules fireCheckRules) {
    if (TeamDataViewModel.shouldRefresh(viewModel, fireCheckRules)) {
      long day = TimeUnit.DAYS.toMillis(1);
      long min = TimeUnit.MINUTES.toMillis(1);
      // One hour ahead of now. It becomes ongoingLast and is handed to the consumer along with
      // day, 86,400,000 ms.
      long currentTime = DateUtils2.now(TimeUnit.HOURS, 1).getTime();
      fireCheckRules.ongoingLast = currentTime;
      fireCheckRules.ongoingStep = 2 * min;
      // The rule is written before the fetch, so a rule read during it already sees the
      // in-progress marking.
      viewModel.repository.writeRuleLeagueTeamToDB(fireCheckRules, teamId);
      // Errors go to an empty consumer, so a failed fetch publishes nothing to leaguesLive.
      Observable.create(new ApiCallSubscriber(viewModel.localSource, teamId, 2))
          .subscribe(new LeagueTeamsConsumer(viewModel, teamId, fireCheckRules, currentTime, day), Functions.emptyConsumer());
    } else {
      // The stored path starts the inquiry first, then subscribes to the stored leagues.
      viewModel.repository.inquiryLeagueTeam(teamId);
      viewModel.repository.getLeagueTeam().subscribe(new LeaguesConsumer(viewModel));
    }
  }
}
